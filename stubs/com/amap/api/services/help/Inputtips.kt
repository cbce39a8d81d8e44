// Stand-in for AMap search's input tips (com.amap.api.services.help: Inputtips, InputtipsQuery,
// Tip; the served SDK asks AMap's servers). It searches the small list of made-up places in
// Places.kt for the typed text, in the query's city when cityLimit is set.
package com.amap.api.services.help

import android.content.Context
import com.amap.api.services.core.LatLonPoint

class Tip(val name: String, val address: String, val city: String, val point: LatLonPoint)

class InputtipsQuery(val keyword: String, val city: String?) {
    var cityLimit = false
}

/**
 * The context is ignored; unlike AMap's, this never throws and needs no network.
 */
class Inputtips(context: Context, private val query: InputtipsQuery) {

    fun requestInputtips(): List<Tip> {
        val text = query.keyword.trim()
        if (text.isEmpty()) return emptyList()
        val city = query.city?.trim()?.removeSuffix("市").orEmpty()
        val anyCity = !query.cityLimit || city.isEmpty() || city == "全国"
        return PLACES.filter { tip ->
            (anyCity || tip.city.removeSuffix("市") == city) &&
                (tip.name.contains(text, ignoreCase = true) || tip.address.contains(text, ignoreCase = true))
        }
    }
}
