/*
 * Declares a navigation listener for AMap navigation events in which every callback has an empty
 * default body. An implementing class overrides only the events it cares about, and the SDK's
 * other calls fall through to these no-ops. Several events come in overload pairs, such as the two
 * route-success, route-failure, lane-info and traffic-facility forms. Overriding one form of a
 * pair leaves the other empty, so an implementer must pick the form the SDK actually delivers.
 */
package com.minonex.taximeter.app.amap

import com.amap.api.navi.AMapNaviListener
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

/**
 * 默认的【实现导航】过程中的回调，所有方法均为空实现
 */
interface AMapDriveRoutListener : AMapNaviListener {
    /**
     * Init success and failure are separate callbacks, so code that waits for the navigator to
     * become ready needs to override both to learn the outcome.
     */
    override fun onInitNaviSuccess() {}
    override fun onInitNaviFailure() {}

    /**
     * 导航播报文字
     */
    override fun onGetNavigationText(s: String?) {}

    /**
     * 导航播报文字
     * @param type 播报类型
     */
    override fun onGetNavigationText(type: Int, text: String?) {}
    /**
     * Location updates are dropped here unless overridden, and the argument is nullable, so an
     * override must null-check before reading coordinates.
     */
    override fun onLocationChange(location: AMapNaviLocation?) {}

    /**
     * 计算算路成功回调
     */
    override fun onCalculateRouteSuccess(routeIds: IntArray) {}

    /**
     * 计算算路失败的回调
     *
     * @param errorCode 错误码
     */
    override fun onCalculateRouteFailure(errorCode: Int) {}

    /**
     * 开始导航回调
     *
     * @param type 导航类型 参考 AMapNavi.GPSNaviMode、AMapNavi.EmulatorNaviMode
     */
    override fun onStartNavi(type: Int) {}

    /**
     * This callback takes no argument, so an override has to query the navigator itself for the
     * new traffic state.
     */
    override fun onTrafficStatusUpdate() {}

    /**
     * 当gps开关状态变化时的回调
     *
     * @param enabled
     */
    override fun onGpsOpenStatus(enabled: Boolean) {}

    /**
     * 导航信息更新回调
     *
     * @param naviinfo 导航信息类实例
     */
    override fun onNaviInfoUpdate(naviinfo: NaviInfo?) {}

    /**
     * Both array parameters are nullable, so an override must check them before iterating.
     */
    override fun updateCameraInfo(aMapCameraInfos: Array<AMapNaviCameraInfo>?) {}
    override fun onServiceAreaUpdate(amapServiceAreaInfos: Array<AMapServiceAreaInfo>?) {}
    /**
     * An override of showCross that draws the cross view also needs hideCross, or the image stays
     * on screen.
     */
    override fun hideCross() {}
    override fun showCross(aMapNaviCross: AMapNaviCross?) {}
    override fun hideLaneInfo() {}
    /**
     * The lane array and the two byte arrays arrive together and are all nullable, so each must be
     * checked on its own.
     */
    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {}
    /**
     * This single-lane overload is independent of the array form above, and overriding one leaves
     * the other empty.
     */
    override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo?) {}

    /**
     * 偏航后重新算路回调
     */
    override fun onReCalculateRouteForYaw() {}

    /**
     * 拥堵后重新算路回调
     */
    override fun onReCalculateRouteForTrafficJam() {}

    /**
     * 到达目的地
     */
    override fun onArriveDestination() {}

    /**
     * 到达途经点
     */
    override fun onArrivedWayPoint(i: Int) {}

    /**
     * GPS信号弱回调
     */
    override fun onGpsSignalWeak(b: Boolean) {}

    /**
     * The parameter is passed through from the SDK unchanged, and its meaning is not set here.
     */
    override fun onPlayRing(i: Int) {}

    /**
     * 驾车通知用户全程路线信息
     * @param aMapNaviRouteNotifyData 用户全程路线信息
     */
    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {}
    /**
     * The model-cross show and hide pair follows the same rule as showCross and hideCross.
     */
    override fun showModeCross(aMapModelCross: AMapModelCross?) {}
    override fun hideModeCross() {}
    /**
     * Both aimless-mode callbacks receive nullable data.
     */
    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {}
    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {}

    /**
     * 计算路径成功
     *
     * @param routeResult 算路结果
     */
    override fun onCalculateRouteSuccess(routeResult: AMapCalcRouteResult?) {}

    /**
     * 计算路径失败
     *
     * @param routeResult 算路结果
     */
    override fun onCalculateRouteFailure(routeResult: AMapCalcRouteResult?) {}

    /**
     * 提供平行路信息回调通知
     * @param i 平行路数目  0 代表当前不是平行路；>0代表当前是平行路，并且是平行路编号, -1 路线规划有问题
     */
    override fun notifyParallelRoad(i: Int) {}

    /**
     * The capitalised name matches the SDK interface it overrides, and the array and single-item
     * forms are separate overloads.
     */
    override fun OnUpdateTrafficFacility(amapNaviTrafficFacilityInfo: Array<AMapNaviTrafficFacilityInfo>?) {}

    override fun OnUpdateTrafficFacility(amapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {}

    /**
     * Fires only when emulator navigation finishes and is empty by default.
     */
    override fun onEndEmulatorNavi() {}

    /**
     * Receives two camera infos plus an int, all passed through from the SDK unmodified.
     */
    override fun updateIntervalCameraInfo(aMapNaviCameraInfo: AMapNaviCameraInfo?, aMapNaviCameraInfo1: AMapNaviCameraInfo?, i: Int) {

    }
}
