package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeItemDao {
    /**
     * A null result means no mode has that name.
     */
    suspend fun getByName(name: String): ModeItem?

    suspend fun getAll(): List<ModeItem>

    suspend fun insertAll(modes: List<ModeItem>)

    suspend fun deleteAll()
}
