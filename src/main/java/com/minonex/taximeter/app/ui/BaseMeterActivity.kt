/*
 * Gates a meter screen behind a mode id from the launching intent and a chain of permission
 * prompts, then hands control to subclasses through onLocationReady and onBackgroundLocationReady.
 * observeData starts the location chain, while ensureStoragePermissions starts a separate storage
 * and background-location chain that subclasses call themselves. Each chain goes from an
 * explanatory dialog to a system request to a result callback, and on Android 10 and later adds a
 * background-location request before the ready hook runs. Keeping the screen on is tied to
 * starting and stopping the keep-alive service.
 */
package com.minonex.taximeter.app.ui

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.databinding.ViewDataBinding
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.NotificationUtils
import com.minonex.taximeter.R
import app.location.GpsState
import app.meter.util.SystemHelper
import app.meter.util.ToastUtils
import com.minonex.taximeter.app.service.KepLiveServices
import app.settings.AppSettings
import com.minonex.taximeter.app.util.DialogUtil

abstract class BaseMeterActivity<VB: ViewDataBinding> : BaseVBActivity<VB>() {

    /**
     * All launchers are registered in property initializers so they exist before the activity
     * starts, as AndroidX requires; registering one later, such as inside a click handler, would
     * throw.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onLocationPermissionsResult(result)
        }

    /**
     * Asks for background location after fine location is granted; its callback goes on to
     * onLocationReady without reading the grant flag, so refusing here does not stop the screen.
     */
    private val locationBackgroundLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onFineLocationResult(isGranted)
        }

    /**
     * Second step of the storage chain; as with the location chain, onBackgroundLocationReady runs
     * whatever the user answers.
     */
    private val storageBackgroundLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onBackgroundLocationResult(isGranted)
        }

    /**
     * Permissions request result for storage permissions.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onStoragePermissionsResult(result)
        }

    /**
     * Read once from the intent on first access; observeData treats an empty string the same as a
     * missing extra.
     */
    val modeId: String? by lazy { intent.getStringExtra("mode_id") }

    /**
     * The default reaction to settled location is the notification prompt, so overrides should
     * call super to keep it.
     */
    open fun onLocationReady() {
        requestNotificationPermission()
    }

    open fun onBackgroundLocationReady() {
    }

    /**
     * A missing or empty mode id ends the screen at once; otherwise the location chain starts.
     */
    override fun observeData() {
        if (modeId.isNullOrEmpty()) {
            ToastUtils.showShortToast("查不到参数信息！")
            finish()
        } else checkLocationPermission()
    }

    /**
     * The screen-on flag and the keep-alive service switch together, so finish, which passes
     * false, also stops the service.
     */
    open fun setKeepScreenOn(enable: Boolean) {
        binding.root.keepScreenOn = enable
        toggleKeepAliveService(enable)
    }

    fun toggleKeepAliveService(keep: Boolean) {
        if (keep) {
            KepLiveServices.startKeepLive(this)
        } else {
            KepLiveServices.stopKeepLive(this)
        }
    }

    override fun finish() {
        setKeepScreenOn(false)
        super.finish()
    }

    private fun onFineLocationResult(isGranted: Boolean) {
        onLocationReady()
    }

    private fun onLocationPermissionsResult(result: Map<String, Boolean>) {
        // firstOrNull returns the first false value, which is non-null, so let runs on any denial:
        // {FINE=false} toasts and finishes, while {FINE=true} gives null and falls through; an
        // empty map also falls through as if granted.
        result.values.firstOrNull { !it }?.let {
            ToastUtils.showShortToast(getString(R.string.permission_failed_msg))
            finish()
            return
        }
        //后台权限常驻（gps）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Android 10 (API 29) there is no separate background-location permission, so
            // the ready hook runs straight away.
            onLocationReady()
        } else locationBackgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    fun checkLocationPermission(): Boolean {
        // An existing fine-location grant skips the dialog and returns true; otherwise the dialog
        // is shown and false is returned, with AppSettings.isDebugMode set to true on the first
        // such pass.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            onLocationReady()
            return true
        }
        if (!AppSettings.isDebugMode) {
            AppSettings.isDebugMode = true
            showLocationPermissionDialog()
            return false
        }
        showLocationPermissionDialog()
        return false
    }

    private fun onBackgroundLocationResult(isGranted: Boolean) {
        onBackgroundLocationReady()
    }

    private fun onStoragePermissionsResult(result: Map<String, Boolean>) {
        // Unlike the location chain, a denial here only shows a toast and leaves the screen open.
        result.values.firstOrNull { !it }?.let {
            ToastUtils.showShortToast(getString(R.string.permission_failed_msg))
            return
        }
        //后台权限常驻（app导航）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            onBackgroundLocationReady()
        } else storageBackgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * Fine location is listed because the background-location request that follows needs the
     * foreground grant first.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun ensureStoragePermissions() {
        if (SystemHelper.hasAllPermissions(storagePermissions)) {
            onBackgroundLocationReady()
        } else showStoragePermissionDialog()
    }

    fun showStoragePermissionDialog() {
        // The positive button runs the in-app request; the negative button opens the app details
        // settings instead.
        DialogUtil.showAlertDialog(this, "权限申请", "APP导航功能需要申请定位授权和文件读取权限", "开始授权", "去设置", {
            storagePermissionLauncher.launch(storagePermissions)
        }, { PermissionUtils.launchAppDetailsSettings() })

    }

    fun showLocationPermissionDialog() {
        DialogUtil.showAlertDialog(
            this,
            "权限申请",
            "APP需要申请定位授权，进行行程计价，未开启确切位置授权将导致定位不准、计价异常",
            "开始授权",
            "去设置",
            {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            },
            { PermissionUtils.launchAppDetailsSettings() })

    }

    /**
     * Public so subclasses can attach it to a GPS state source; only NO_GPS_WORK shows a toast,
     * and every other state is ignored.
     */
    val gpsStatus = Observer<GpsState> { g: GpsState ->
        if (g == GpsState.NO_GPS_WORK) {
            ToastUtils.showLongToast(getString(R.string.alert_open_gps))
        }
    }

    fun requestNotificationPermission() {
        if (NotificationUtils.areNotificationsEnabled()) run {
            return
        }
        // AppSettings.isOfflineMode is set before the dialog is shown, so the prompt appears at
        // most once while that flag stays true.
        if (AppSettings.isOfflineMode)return
        AppSettings.isOfflineMode = true
        DialogUtil.showAlertDialog(this, "权限申请", "APP计价过程中需要开启通知栏权限，提供计价状态的提醒，提升计价过程中应用的稳定性", "开始授权", "取消", {
            SystemHelper.openNotificationSettings()
        }, {})
    }
}
