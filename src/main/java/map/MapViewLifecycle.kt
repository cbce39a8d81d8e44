/*
 * Forwards host lifecycle callbacks to an optional AMap MapView, logging each one, and provides a
 * shared converter from GPS to AMap coordinates. setMapView must run before onCreate for the view
 * to get its create call; while no view is set, each forward is skipped and only the log line
 * runs.
 */
package map

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.MapView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.location.BaseLocation

class MapViewLifecycle(private val lifecycleOwner: LifecycleOwner) {

    companion object {


        /**
         * Built lazily on first use and shared by every caller, so the coord-then-convert pair in
         * convertLocation depends on this one mutable instance.
         */
        val converter by lazy {
            CoordinateConverter(Utils.getApp()).from(
                CoordinateConverter.CoordType.GPS
            )
        }


        /**
         * Converts the GPS coordinates of [location] to AMap coordinates in place and returns it.
         */
        suspend fun convertLocation(location: BaseLocation): BaseLocation {
            // Sets the source point that convert() reads next, so these two calls must stay in
            // this order.
            converter.coord(DPoint(location.latitude, location.longitude))
            converter.convert().let { point ->
                location.latitude = point.latitude
                location.longitude = point.longitude
            }
            return location
        }

    }

    private val tag: String = MapViewLifecycle::class.java.simpleName

    private var mapView: MapView? = null

    /**
     * Passing null detaches the view, so later lifecycle calls do nothing.
     */
    fun setMapView(mapView: MapView?) {
        this.mapView = mapView
    }

    /**
     * 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理。
     */
    fun onDestroy() {
        mapView?.onDestroy()
        // Dropping the reference makes later calls no-ops instead of reaching a destroyed view.
        mapView = null
        LogUtils.i(tag, "onDestroy")
    }

    /**
     * 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理。
     */
    fun onResume() {
        mapView?.onResume()
        LogUtils.i(tag, "onResume:${mapView}")
    }

    /**
     * 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理。
     */
    fun onPause() {
        mapView?.onPause()
        LogUtils.i(tag, "onPause")
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理。
     */
    fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
        LogUtils.i(tag, "onSaveInstanceState:$outState")
    }

    /**
     * 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理。
     */
    fun onCreate(bundle: Bundle?) {
        mapView?.onCreate(bundle)
        LogUtils.i(tag, "onCreate:${mapView}")
    }

}
