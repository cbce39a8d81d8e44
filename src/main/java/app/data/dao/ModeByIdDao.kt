/*
 * Declares a single suspending lookup of one mode by its id.
 */
package app.data.dao

import com.minonex.taximeter.app.data.db.bean.ModeItem

interface ModeByIdDao {
    /**
     * A null result means no mode has that id.
     */
    suspend fun findModeById(modeId: String): ModeItem?
}
