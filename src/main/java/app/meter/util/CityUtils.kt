/*
 * Drops the last character of a city name when it ends with the suffix from resources, compared
 * ignoring case.
 */
package app.meter.util

import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.R

object CityUtils {


    @JvmStatic
    fun removeCitySuffix(city: String): String {
        val endStr: String = Utils.getApp().getString(R.string.city_endwith)
        return if (city.endsWith(endStr, true))
            city.substring(0, city.length - 1) else city
    }
}
