package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeItemDao {
    /**
     * A null result means no mode has that id.
     */
    suspend fun getCityModeById(modeId: String): ModeItem?

    suspend fun getAllCityModes(): List<ModeItem>

    suspend fun insertCityModes(modes: List<ModeItem>)

    suspend fun deleteAllCityModes()
}
