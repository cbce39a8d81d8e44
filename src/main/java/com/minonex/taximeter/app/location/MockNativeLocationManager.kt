/*
 * Replays recorded fixes to location listeners as if a GPS receiver produced them. start checks
 * permission, then on an IO thread loads a JSON list of BaseLocation from a local file, copying it
 * from assets if the file is missing, and schedules a tick. Each tick runs on the main looper,
 * sends the next fix to every listener and reschedules itself using the recorded time gap. When no
 * fix is available, listeners get NO_GPS_UPDATE instead; stopListening, or the lifecycle owner's
 * onDestroy, cancels pending ticks.
 */
package com.minonex.taximeter.app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.minonex.taximeter.app.data.AppPreferences
import app.location.GpsAccuracy
import app.location.GpsState
import app.location.LocationProviderBase
import app.meter.util.AssetFileHelper
import java.lang.reflect.Type
import kotlin.math.abs
import app.settings.DebugSettings
import androidx.core.content.ContextCompat
import app.extensions.ThreadScopeExtensions
import app.extensions.gson
import app.extensions.readFileText

class MockNativeLocationManager(val appContext: Context) : LocationProviderBase(),
    DefaultLifecycleObserver {

    private val tag: String = MockNativeLocationManager::class.java.simpleName

    private var started: Boolean = false
    private val tickMessage: Int = 224
    /**
     * Default tick spacing, three times the configured minimum location interval; it applies to
     * the first tick after loading and to every tick while no fix is available.
     */
    private val intervalMillis: Long =
        AppPreferences.appConfigs.minLocationTimeInterval * 3L

    private val locations: MutableList<BaseLocation> = mutableListOf()
    /**
     * Read once when the manager is built; when true, the index runs back and forth over the list
     * instead of stopping at its end.
     */
    private var bounceEnabled: Boolean = DebugSettings.mockDataCanLoop
    private var currentIndex: Int = 0
    private var reversing: Boolean = false
    /**
     * The previously dispatched fix, whose timestamp sets the delay before the next one.
     */
    private var lastLocation: BaseLocation? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != tickMessage) return
            if (locations.isEmpty() || currentIndex > locations.size - 1) {
                //当mock数据为空或者长度不够用的时候，用no GPS update模拟
                notifyNoGpsUpdate()
                scheduleTick()
                return
            }
            val current = locations[currentIndex]
            dispatchLocation(current)
            val last = lastLocation
            // The delay mirrors the recorded spacing: fixes stamped 1000 ms and 3000 ms give 2000
            // ms. The very first fix waits 1000 ms, and a gap over 5000 ms drops to 0, so the next
            // fix follows at once.
            val delay = if (last == null) {
                1000L
            } else {
                abs(current.time - last.time)
            }.let { if (it in 0..5000) it else 0L }
            lastLocation = current
            scheduleTick(delay)

            // Without bouncing, the index simply moves past the end, and from then on every tick
            // reports NO_GPS_UPDATE.
            if (!bounceEnabled) {
                currentIndex++
                return
            }

            // Ping-pong walk: with three fixes the order is 0, 1, 2, 1, 0, 1 and so on, with the
            // direction flipping on reaching the last or the first index.
            if (reversing) {
                currentIndex--
            } else {
                currentIndex++
            }
            if (currentIndex == locations.size - 1) {
                reversing = true
            }
            if (currentIndex == 0) {
                reversing = false
            }
        }
    }

    private fun cancelTick() {
        handler.removeMessages(tickMessage)
    }

    /**
     * Removing any queued tick first keeps only one pending tick, so repeated calls do not speed
     * up the replay.
     */
    private fun scheduleTick(delayMillis: Long = intervalMillis) {
        cancelTick()
        handler.sendEmptyMessageDelayed(tickMessage, delayMillis)
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLocation(): BaseLocation {
        if (!hasLocationPermission())
            throw IllegalStateException("no permission !")
        throw IllegalStateException("no permission2 !")
    }

    override fun isEnabled(): Boolean {
        return true
    }

    @SuppressLint("MissingPermission")
    override fun start(lifecycle: LifecycleOwner?): Boolean {
        if (!hasLocationPermission()) {
            return false
        }
        // A restart cancels the running replay before the data is reloaded.
        if (started) {
            stopListening()
        }
        // Observing the owner lets its onDestroy stop the replay.
        lifecycle?.lifecycle?.addObserver(this)

        //数据文件
        ThreadScopeExtensions.runOnIO {
            val locationPath = AssetFileHelper.locationPath
            if (!FileUtils.isFileExists(locationPath)) {
                AssetFileHelper.copyAssetToLocal(
                    Utils.getApp(),
                    "databases/locationPath",
                    locationPath
                )
            }
            val locationContent: String = readFileText(locationPath)
            val type: Type = GsonUtils.getListType(BaseLocation::class.java)
            val list = runCatching {
                gson.fromJson<MutableList<BaseLocation>>(locationContent, type)
            }.getOrNull()
            // If the file cannot be parsed, the previously loaded fixes and the current position
            // stay as they were.
            if (list != null) {
                locations.clear()
                locations.addAll(list)
                currentIndex = 0
                reversing = false
            }
            // This runs after loading, so the first tick sees the loaded list, although start has
            // already returned true by then.
            started = true
            scheduleTick()
        }
        return true
    }

    override fun getLocationQuality(): GpsAccuracy {
        return getDefaultAccuracy()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopListening()
    }

    private fun dispatchLocation(location: BaseLocation) {
        // Each listener gets the fix, followed by a WORKING state.
        getListeners().forEach { listener ->
            listener.onLocationUpdated(location)
            listener.onStateChanged(GpsState.WORKING)
        }
    }

    private fun hasLocationPermission(): Boolean {
        val fineGranted = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Either fine or coarse permission is enough to start.
        return fineGranted || coarseGranted
    }

    private fun notifyNoGpsUpdate() {
        getListeners().forEach { listener ->
            listener.onStateChanged(GpsState.NO_GPS_UPDATE)
        }
    }

    override fun stopListening(): Boolean {
        started = false
        cancelTick()
        // Also clears any other queued messages and callbacks on the handler.
        handler.removeCallbacksAndMessages(null)
        return true
    }
}
