/*
 * Checks each new fix against the last one it accepted, so that sudden heading jumps are dropped.
 */
package app.location

import android.location.Location
import com.minonex.taximeter.app.data.AppPreferences
import kotlin.math.abs

/**
 * Screens raw fixes before they reach the meter. With the server's needFilterLocation on, a moving
 * fix whose heading turns more than locationDisBearing degrees from the last accepted one is a
 * jump and is dropped (null).
 */
class LocationConverter {

    /**
     * Updated only when a fix is accepted. A run of dropped fixes is therefore always compared
     * against the same earlier fix.
     */
    private var last: Location? = null

    fun convert(location: Location): Location? {
        val configs = AppPreferences.appConfigs
        val previous = last
        if (configs.needFilterLocation && previous != null && location.hasBearing() && previous.hasBearing()
            && location.speed > 0 && previous.speed > 0
        ) {
            // Takes the shorter way round the circle. For example, bearings of 350 and 10 give a
            // difference of 340, which is folded to 20.
            val turn = abs(location.bearing - previous.bearing).let { if (it > 180) 360 - it else it }
            if (turn > configs.locationDisBearing) return null
        }
        last = location
        return location
    }
}
