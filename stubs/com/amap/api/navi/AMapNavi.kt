// Stand-in for AMap's AMapNavi (com.amap.api.navi; the served SDK needs ARM native code and AMap's
// servers to plan routes). It plans driving routes itself: the straight-line distance through the
// given points times a detour factor per variant (the first one is not always the shortest),
// driven at a set speed, with a traffic light every kilometre.
// Like the SDK, it answers on the main looper, through the registered AMapNaviListeners.
package com.amap.api.navi

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviPoi
import kotlin.math.roundToInt

class AMapNavi private constructor() {
    private val listeners = mutableListOf<AMapNaviListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var selectedRouteId = 0

    /** Route id -> route, from the last calculation. */
    val naviPaths = HashMap<Int, AMapNaviPath>()

    /** The route picked with selectRouteId (the first one after a calculation). */
    val naviPath: AMapNaviPath
        get() = naviPaths.getValue(selectedRouteId)

    fun addAMapNaviListener(listener: AMapNaviListener) {
        if (listener !in listeners) listeners += listener
    }

    fun removeAMapNaviListener(listener: AMapNaviListener) {
        listeners -= listener
    }

    /** The route preferences as bit flags for calculateDriveRoute; multipleRoutes asks for several routes. */
    fun strategyConvert(avoidCongestion: Boolean, avoidHighway: Boolean, avoidCost: Boolean, preferHighway: Boolean, multipleRoutes: Boolean): Int =
        listOf(avoidCongestion, avoidHighway, avoidCost, preferHighway, multipleRoutes)
            .foldIndexed(0) { bit, flags, on -> if (on) flags or (1 shl bit) else flags }

    fun calculateDriveRoute(from: NaviPoi, to: NaviPoi, wayPoints: List<NaviPoi>?, strategy: Int): Boolean {
        naviPaths.clear()
        val start = from.coordinate
        val end = to.coordinate
        if (start == null || end == null) {
            // No position of the device is known here: a start or end without a point fails.
            post { it.onCalculateRouteFailure(ERROR_NO_POINT) }
            return false
        }
        val points = listOf(start) + wayPoints.orEmpty().mapNotNull { it.coordinate } + end
        val straight = points.zipWithNext { a, b -> distance(a, b) }.sum()
        // AMap's strategyConvert returns its own numbered strategy codes, not these bit flags;
        // here only the multiple-routes bit is read.
        val routes = if (strategy and MULTIPLE_ROUTES != 0) DETOUR_FACTORS.size else 1
        for (i in 0 until routes) {
            val length = (straight * DETOUR_FACTORS[i]).roundToInt()
            naviPaths[i + 1] = AMapNaviPath(length, (length / SPEED_M_PER_S).roundToInt(), length / 1000, points)
        }
        selectedRouteId = 1
        val ids = naviPaths.keys.sorted().toIntArray()
        post { it.onCalculateRouteSuccess(ids) }
        return true
    }

    fun selectRouteId(routeId: Int): Boolean {
        if (routeId !in naviPaths) return false
        selectedRouteId = routeId
        return true
    }

    private fun post(call: (AMapNaviListener) -> Unit) {
        mainHandler.post { listeners.toList().forEach(call) }
    }

    private fun distance(a: LatLng, b: LatLng): Float {
        val result = FloatArray(1)
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
        return result[0]
    }

    companion object {
        private const val MULTIPLE_ROUTES = 1 shl 4
        private const val ERROR_NO_POINT = 2
        private val DETOUR_FACTORS = doubleArrayOf(1.35, 1.2, 1.5, 1.28)
        /** 30 km/h, a town driving speed. */
        private const val SPEED_M_PER_S = 30 / 3.6
        private var instance: AMapNavi? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AMapNavi = instance ?: AMapNavi().also { instance = it }

        @JvmStatic
        @Synchronized
        fun destroy() {
            // Only drops the kept instance, and its listeners and routes with it; AMap's destroy
            // also stops navigation and frees the SDK.
            instance = null
        }
    }
}
