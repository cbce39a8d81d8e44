/*
 * Implements the AMap navigation-page callback interface with bodies that do nothing but log each
 * event under one tag. Subclasses override only the events they need. An instance is handed to
 * AMapUtils.naviMap, and the SDK then calls these methods while the route page is open. The three
 * view providers return null, so no custom views are supplied. Being abstract, the class must be
 * subclassed before use, even though none of its shown members are abstract.
 */
package com.minonex.taximeter.app.amap

import android.util.Log
import android.view.View
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation

/**
 * 把花里胡哨的简化掉
 */
abstract class BottomNaviCallBack : INaviInfoCallback {
    /**
     * Every log line in this class uses this tag, so filtering on it shows the full event sequence
     * of a navigation session.
     */
    private val TAG = "BottomNaviCallBack"

    /**
     * 提供自定义laneView部分逻辑，不使用
     */
    override fun getCustomNaviView(): View? {
        Log.i(TAG, "getCustomNaviView")
        // Returning null means no custom lane view is provided.
        return null
    }

    /**
     * 提供自定义BottomInfoView部分逻辑，不使用
     */
    override fun getCustomNaviBottomView(): View? {
        Log.i(TAG, "getCustomNaviBottomView")
        // Returning null means no custom bottom view is provided.
        return null
    }

    /**
     * 提供自定义MiddleView部分逻辑，不使用
     */
    override fun getCustomMiddleView(): View? {
        Log.i(TAG, "getCustomMiddleView ")
        // Returning null means no custom middle view is provided.
        return null
    }

    /**
     * 退出导航页面回调。
     */
    override fun onExitPage(type: Int) {
        // The exit type is only logged, so a subclass must override this method to react when the
        // page closes.
        Log.i(TAG, "onExitPage：$type ")
    }

    /**
     * 到达途经点时的回调
     * @param wayPointIndex 途径点Index
     */
    override fun onArrivedWayPoint(wayPointIndex: Int) {
        Log.i(TAG, "onArrivedWayPoint：$wayPointIndex ")
    }

    /**
     * 导航结束（到达终点）时的回调
     */
    override fun onArriveDestination(isArriveDestination: Boolean) {
        // The isArriveDestination flag is not included in the log, so arrival and non-arrival
        // endings produce the same line.
        Log.i(TAG, "onArriveDestination ")
    }

    /** 开始导航之后的回调 */
    override fun onStartNavi(type: Int) {
        Log.i(TAG, "onStartNavi ")
    }

    /**
     * 算路成功回调
     * @param routeIds 路线id数组
     */
    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
        // The route IDs are nullable and are not logged.
        Log.i(TAG, "onCalculateRouteSuccess ")
    }

    /**
     * 算路失败后调用
     * @param errorCode 错误码
     */
    override fun onCalculateRouteFailure(errorCode: Int) {
        Log.i(TAG, "onCalculateRouteFailure ")
    }

    /**
     * 重新算路时调用
     */
    override fun onReCalculateRoute(type: Int) {
        Log.i(TAG, "onReCalculateRoute ")
    }

    /**
     * 位置发生更新时会被调用
     */
    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation?) {
        // Logs on every location update without the location itself, which can produce frequent
        // log lines during a trip.
        Log.i(TAG, "onLocationChange ")
    }

    /**
     * 导航播报文字回调
     */
    override fun onGetNavigationText(text: String?) {
        // Writes the full broadcast text into the log.
        Log.i(TAG, "onGetNavigationText message:$text")
    }

    override fun onScaleAutoChanged(isLand: Boolean) {
        // Logs the isLand flag as received.
        Log.i(TAG, "onScaleAutoChanged：$isLand ")
    }

    /**
     * 导航方向切换回调
     */
    override fun onNaviDirectionChanged(naviMode: Int) {
        Log.i(TAG, "onNaviDirectionChanged：$naviMode ")
    }

    /**
     * 白天地图和黑夜地图切换回调
     */
    override fun onDayAndNightModeChanged(showMode: Int) {
        Log.i(TAG, "onDayAndNightModeChanged：$showMode ")
    }

    /**
     * 播报的模式发生变化时触发此方法
     */
    override fun onBroadcastModeChanged(broadcastMode: Int) {
        Log.i(TAG, "onBroadcastModeChanged：$broadcastMode ")
    }

    override fun onMapTypeChanged(mapTypeId: Int) {
        Log.i(TAG, "onMapTypeChanged：$mapTypeId ")
    }

    /**
     * 是否停止播报语音
     */
    override fun onStopSpeaking() {
        // Takes no argument and only records that the event happened.
        Log.i(TAG, "onStopSpeaking ")
    }

    /**
     * 路线策略变换回调
     */
    override fun onStrategyChanged(strategy: Int) {
        Log.i(TAG, "onStrategyChanged：$strategy ")
    }

    /**
     * 初始化导航失败的时候回调
     */
    override fun onInitNaviFailure() {
        // Only logs the failure, so a subclass that needs to stop or report must override this
        // method.
        Log.i(TAG, "onInitNaviFailure")
    }
}
