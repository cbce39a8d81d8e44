/*
 * Plans a driving route with the navigation SDK from the current position to mEndPoint, using the
 * last used mode. On creation initData loads the mode and then requests the route in one launchIO
 * block, so mEndPoint must be set first.
 */
package com.minonex.taximeter.app.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.NaviPoi
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.amap.AMapUtils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.location.GpsManager
import app.settings.AppSettings
import com.minonex.taximeter.app.vo.AMapPointInfo

class DriveRoutViewModel: BaseViewModel() {

    val naviInstance = AMapNavi.getInstance(Utils.getApp())
    lateinit var mEndPoint: AMapPointInfo
    lateinit var modeItem: ModeItem

    private suspend fun calculateDriveRoute(){

        // The SDK folds these five flags into one strategy code; only the first and last are
        // enabled.
        val mStrategy = naviInstance.strategyConvert(
            true, false,
            false, false, true
        )

        // Falls back to "my location" when no GPS fix is available
        var start = NaviPoi("我的位置", null, "")
        // Any exception from getLocation or the coordinate conversion is swallowed, leaving the
        // named default start with no coordinates.
        runCatching {
            var coord = GpsManager.instance.getLocation()
            if (coord != null){
                start = NaviPoi("", AMapUtils.coverLatLngFromGPS(LatLng(coord.latitude, coord.longitude)),"")
            }
        }

        val end = NaviPoi("", LatLng(mEndPoint.latLng.latitude, mEndPoint.latLng.longitude), "")
        // The returned Boolean is not checked here.
        naviInstance.calculateDriveRoute(start, end, null, mStrategy)
    }

    private suspend fun getModeArgs(){

        // The !! throws if no mode matches the saved id, and the route calculation after it in
        // initData is then not reached.
        modeItem = AppPreferences.getInstance().getDataRepository().findModeById(
            AppSettings.lastUseModeId
        )!!
    }

    fun initData(){

        Log.d(className, "initData: ")
        launchIO {
            getModeArgs()

            calculateDriveRoute()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}
