/*
 * Suspending store of user modes: find by id, list all, insert or update.
 */
package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeStoreDao {
    suspend fun findUserModeById(modeId: String): ModeItem?

    suspend fun getAllUserModes(): List<ModeItem>

    suspend fun insert(item: ModeItem)

    suspend fun update(item: ModeItem)
}
