/*
 * Converts a mode's tariff arguments to and from JSON through the shared Gson instance, so they
 * can be stored in one column.
 */
package converter

import app.extensions.gson
import com.minonex.taximeter.app.data.db.bean.MeterArgs

/**
 * A mode's tariff period as JSON text in a mode_item column; null stays null both ways.
 */
class MeterArgsConverter {

    fun toJson(args: MeterArgs?): String? = args?.let { gson.toJson(it) }

    fun fromJson(json: String?): MeterArgs? = json?.let { gson.fromJson(it, MeterArgs::class.java) }
}
