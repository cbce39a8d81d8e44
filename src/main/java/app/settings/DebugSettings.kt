/*
 * Holds debug-only switches. Most of them are persisted through PreferenceDelegate and default to
 * false. locationProvider is an in-memory value that starts as the GPS provider and returns to it
 * on each process start.
 */
package app.settings

import android.location.LocationManager
import preference.PreferenceDelegate

object DebugSettings {
    private val mockGpsPref = PreferenceDelegate("mock_gps", false)
    var isMockGPS: Boolean by mockGpsPref

    private val mockDataCanLoopPref = PreferenceDelegate("mock_data_can_loop", false)
    var mockDataCanLoop: Boolean by mockDataCanLoopPref

    /**
     * 是否将定位记录到轨迹
     */
    private val recordLocation2PathPref = PreferenceDelegate("is_record_location_2_path", false)
    var isRecordLocation2Path: Boolean by recordLocation2PathPref

    /**
     * Not persisted, unlike the switches around it.
     */
    var locationProvider = LocationManager.GPS_PROVIDER


    private val openLocationDebugViewPref = PreferenceDelegate("open_location_debug_view", false)
    var openLocationDebugView: Boolean by openLocationDebugViewPref

}
