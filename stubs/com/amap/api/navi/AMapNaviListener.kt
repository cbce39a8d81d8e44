// Stand-in for AMap's AMapNaviListener (com.amap.api.navi; the served SDK needs ARM native code and
// AMap's servers): the callbacks the app's AMapDriveRoutListener implements. The stand-in AMapNavi
// calls onCalculateRouteSuccess(IntArray) and onCalculateRouteFailure(Int).
package com.amap.api.navi

import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo

interface AMapNaviListener {
    fun onInitNaviSuccess()
    fun onInitNaviFailure()
    fun onGetNavigationText(s: String?)
    fun onGetNavigationText(type: Int, text: String?)
    fun onLocationChange(location: AMapNaviLocation?)
    fun onCalculateRouteSuccess(routeIds: IntArray)
    fun onCalculateRouteFailure(errorCode: Int)
    fun onStartNavi(type: Int)
    fun onTrafficStatusUpdate()
    fun onGpsOpenStatus(enabled: Boolean)
    fun onNaviInfoUpdate(naviinfo: NaviInfo?)
    fun updateCameraInfo(aMapCameraInfos: Array<AMapNaviCameraInfo>?)
    fun onServiceAreaUpdate(amapServiceAreaInfos: Array<AMapServiceAreaInfo>?)
    fun hideCross()
    fun showCross(aMapNaviCross: AMapNaviCross?)
    fun hideLaneInfo()
    fun showLaneInfo(laneInfos: Array<AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?)
    fun showLaneInfo(aMapLaneInfo: AMapLaneInfo?)
    fun onReCalculateRouteForYaw()
    fun onReCalculateRouteForTrafficJam()
    fun onArriveDestination()
    fun onArrivedWayPoint(i: Int)
    fun onGpsSignalWeak(b: Boolean)
    fun onPlayRing(i: Int)
    fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?)
    fun showModeCross(aMapModelCross: AMapModelCross?)
    fun hideModeCross()
    fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?)
    fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?)
    fun onCalculateRouteSuccess(routeResult: AMapCalcRouteResult?)
    fun onCalculateRouteFailure(routeResult: AMapCalcRouteResult?)
    fun notifyParallelRoad(i: Int)
    fun OnUpdateTrafficFacility(amapNaviTrafficFacilityInfo: Array<AMapNaviTrafficFacilityInfo>?)
    fun OnUpdateTrafficFacility(amapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?)
    fun onEndEmulatorNavi()
    fun updateIntervalCameraInfo(aMapNaviCameraInfo: AMapNaviCameraInfo?, aMapNaviCameraInfo1: AMapNaviCameraInfo?, i: Int)
}
