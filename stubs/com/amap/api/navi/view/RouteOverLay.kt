// Stand-in for AMap's RouteOverLay (com.amap.api.navi.view; the served SDK draws with OpenGL): puts
// a route on the stand-in AMap as a polyline, and takes it off again.
package com.amap.api.navi.view

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.model.AMapNaviPath

/**
 * Ignores context; unlike AMap's, draws no start or end markers.
 */
class RouteOverLay(private val aMap: AMap, val aMapNaviPath: AMapNaviPath, context: Context) {
    private val line = PolylineOptions().addAll(aMapNaviPath.points).color(0xFF1E88E5.toInt())

    fun addToMap() {
        if (line !in aMap.polylines) aMap.addPolyline(line)
    }

    fun removeFromMap() {
        aMap.polylines -= line
    }
}
