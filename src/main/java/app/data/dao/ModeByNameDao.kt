package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeByNameDao {
    /**
     * A null result means no mode has that name.
     */
    suspend fun findByName(name: String): ModeItem?
}
