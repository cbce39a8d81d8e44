/*
 * Groups stateless helpers around the AMap SDK and external map apps. One helper converts raw GPS
 * coordinates into AMap's coordinate system. Another opens the SDK's built-in route page hosted in
 * CustomAMapActivity, sending navigation events to a BottomNaviCallBack. Three helpers hand off to
 * installed AMap, Baidu or Tencent map apps through explicit intents and show a toast when that
 * fails. The last one adjusts the UI controls of a given AMap instance.
 */
package com.minonex.taximeter.app.amap

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.meter.util.ToastUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.R

/**
 * 高德地图的一些帮助类
 * 这个主要方便连接三方地图导航
 */
object AMapUtils {

    /**
     * 把gps获取的经纬度转换为高德系统的
     */
    @JvmStatic
    fun coverLatLngFromGPS(sourceLatLng: LatLng): LatLng {
        // A new converter is created on each call from the application context, so nothing is
        // shared between calls.
        val converter = CoordinateConverter(Utils.getApp())
        // The source type must be set before convert(), which is why this call precedes coord().
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(sourceLatLng)
        return converter.convert()
    }

    /**
     * Opens the SDK route page with CustomAMapActivity as its host, and callBack receives every
     * navigation event from that page.
     */
    @JvmStatic
    fun naviMap(context: Context, callBack: BottomNaviCallBack) {
        // Start and end are Poi objects with null name and coordinate, the way-point list is null,
        // and the navigation type is driving.
        val params = AmapNaviParams(Poi(null, null, ""), null, Poi(null, null, ""), AmapNaviType.DRIVER)
        params.setUseInnerVoice(true)
        AmapNaviPage.getInstance().showRouteActivity(context, params, callBack, CustomAMapActivity::class.java)
    }

    /**
     * 调用高德app地图进行导航
     */
    @JvmStatic
    fun openAMapNavigation(activity: Context) {
        // The explicit package limits the intent to that single app, so if it is missing
        // startActivity throws and the catch shows the toast instead.
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")
            // The caller's app name is read from resources and appended to the URI as
            // sourceApplication.
            intent.data = Uri.parse("androidamap://rootmap?sourceApplication=" + activity.getString(R.string.app_name))
            intent.`package` = "com.autonavi.minimap"
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShortToast("请检查是否安装高德地图")
        }
    }

    /**
     * 调用百度地图app 进行导航
     */
    @JvmStatic
    fun openBaiDuMapNavigation(activity: Context) {
        // Follows the same pattern as the AMap launcher, with a fixed URI and package and the
        // toast on any exception.
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse("baidumap://map")
            intent.`package` = "com.baidu.BaiduMap"
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShortToast("请检查是否安装百度地图")
        }
    }

    /**
     * 调用腾讯 地图app 进行导航
     */
    @JvmStatic
    fun openTXMapNavigation(activity: Context) {
        // Follows the same pattern, with a search URI and the Tencent map package.
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse("qqmap://map/search")
            intent.`package` = "com.tencent.map"
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShortToast("请检查是否安装腾讯地图")
        }
    }

    /**
     * 高德地图配置
     */
    @JvmStatic
    fun updateSetting(aMap: AMap) {
        // Changes the passed map's shared uiSettings object directly, so the changes persist for
        // that map.
        val uiSettings = aMap.uiSettings
        //隐藏缩放按钮
        uiSettings.isZoomControlsEnabled = false
        //隐藏右下角定位按钮
        uiSettings.isMyLocationButtonEnabled = false
        //隐藏logo
        uiSettings.setLogoBottomMargin(-800)
    }
}
