/*
 * Reads, inserts and updates member time rows by user id; the lookup result is nullable.
 */
package app.data.dao

import com.minonex.taximeter.app.data.db.bean.MemberTime

interface MemberTimeDao {
    suspend fun getByUserId(userId: String): MemberTime?

    suspend fun insert(memberTime: MemberTime)

    suspend fun update(memberTime: MemberTime)
}
