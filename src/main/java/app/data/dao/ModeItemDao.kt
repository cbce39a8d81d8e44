package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeItemDao {
    /**
     * A null result means no mode has that name.
     */
    suspend fun getByName2(name: String): ModeItem?

    suspend fun getAll3(): List<ModeItem>

    suspend fun insertAll2(modes: List<ModeItem>)

    suspend fun deleteAll5()
}
