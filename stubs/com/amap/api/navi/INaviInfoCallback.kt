// Stand-in for AMap's INaviInfoCallback (com.amap.api.navi; the served SDK needs ARM native code and
// AMap's servers): the callbacks of the navigation page, implemented by the app's
// BottomNaviCallBack. The stand-in page (AmapRouteActivity) shows getCustomNaviBottomView().
package com.amap.api.navi

import android.view.View
import com.amap.api.navi.model.AMapNaviLocation

interface INaviInfoCallback {
    fun getCustomNaviView(): View?
    fun getCustomNaviBottomView(): View?
    fun getCustomMiddleView(): View?
    fun onExitPage(type: Int)
    fun onArrivedWayPoint(wayPointIndex: Int)
    fun onArriveDestination(isArriveDestination: Boolean)
    fun onStartNavi(type: Int)
    fun onCalculateRouteSuccess(routeIds: IntArray?)
    fun onCalculateRouteFailure(errorCode: Int)
    fun onReCalculateRoute(type: Int)
    fun onLocationChange(aMapNaviLocation: AMapNaviLocation?)
    fun onGetNavigationText(text: String?)
    fun onScaleAutoChanged(isLand: Boolean)
    fun onNaviDirectionChanged(naviMode: Int)
    fun onDayAndNightModeChanged(showMode: Int)
    fun onBroadcastModeChanged(broadcastMode: Int)
    fun onMapTypeChanged(mapTypeId: Int)
    fun onStopSpeaking()
    fun onStrategyChanged(strategy: Int)
    fun onInitNaviFailure()
}
