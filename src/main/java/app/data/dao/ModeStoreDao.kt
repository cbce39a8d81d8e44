package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeStoreDao {
    /**
     * Null means no match; insert and update are separate calls.
     */
    suspend fun findByName2(name: String): ModeItem?

    suspend fun getAll2(): List<ModeItem>

    suspend fun insert(item: ModeItem)

    suspend fun update(item: ModeItem)
}
