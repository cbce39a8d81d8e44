/*
 * The callbacks that GpsManager fans out; onSatellite has an empty default, so implementers may
 * skip it.
 */
package gps

import app.location.GpsState
import com.minonex.taximeter.app.location.BaseLocation

/**
 * What GpsManager tells the meters and screens, on the main thread.
 */
interface GpsListener {
    fun onGpsState(state: GpsState)

    fun onLocation(gpsLocation: BaseLocation)

    fun onSatellite(total: Int, used: Int) {}
}
