/*
 * Wraps the platform LocationManager for a single provider and passes its events to the listeners
 * kept by LocationProviderBase. start registers a location listener and a satellite-status
 * callback, using GnssStatus on API 24 and above and the older GpsStatus listener below that. It
 * also arms a main-thread watchdog, and stopListening undoes all of these registrations. Each fix
 * goes through LocationConverter before it is forwarded, and satellite counts set the shared
 * quality value through evaluateQuality. When recording is on, raw fixes are buffered from start
 * and written as JSON to a file on stop.
 */
package com.minonex.taximeter.app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.toNativeLocation
import app.extensions.ThreadScopeExtensions
import app.extensions.gson
import app.location.GpsAccuracy
import app.location.GpsState
import app.location.LocationConverter
import app.location.LocationIntervalPolicy
import app.location.LocationProviderBase
import app.meter.util.AssetFileHelper
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.data.AppPreferences
import java.io.FileWriter

/**
 * 封装Android系统中的GPS listener，监听GPS位置变更
 */
class NativeLocationManager(
    private val context: Context,
    private val locationProvider: String,
    private val recordEnabled: Boolean
) :
    LocationProviderBase(), DefaultLifecycleObserver {

    private val locationManager: LocationManager by lazy {
        context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
    }

    private val locationFilter: LocationConverter =
        LocationConverter()

    private val intervalPolicy = LocationIntervalPolicy(AppPreferences.appConfigs.minLocationTimeInterval)

    private val recordedLocations: MutableList<BaseLocation> by lazy { mutableListOf() }

    /**
     * Watchdog handler: each time the delayed message fires, listeners hear NO_GPS_UPDATE and the
     * message is re-armed, so the notice repeats every interval until a fix arrives. GNSS status
     * callbacks are also delivered through this main-looper handler.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                updateMessage -> {
                    notifyNoGpsUpdate()
                    scheduleUpdate()
                }
            }
        }
    }

    private val updateMessage = 223

    override fun isEnabled(): Boolean {
        return this.locationManager.isProviderEnabled(this.locationProvider)
    }

    /**
     * 启动gps listener
     */
    @SuppressLint("MissingPermission")
    override fun start(owner: LifecycleOwner?): Boolean {
        if (!hasLocationPermission()) {
            return false
        }
        // Removing the previous registrations first keeps the same listener objects from being
        // registered twice when start is called again.
        if (isRunning) {
            this.stopListening()
        }
        // Observing the owner lets onDestroy stop updates automatically; with a null owner the
        // caller has to call stopListening itself.
        owner?.lifecycle?.addObserver(this)
        this.locationManager.requestLocationUpdates(
            this.locationProvider,
            AppPreferences.appConfigs.minLocationTimeInterval,
            AppPreferences.appConfigs.minLocationDistanceInMetre,
            this.locationListener
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.locationManager.registerGnssStatusCallback(this.gnssCallback, this.handler)
        } else {
            this.locationManager.addGpsStatusListener(this.gpsStatusListener)
        }
        isRunning = true
        scheduleUpdate()
        // The buffer is cleared only here, so the saved file holds just the fixes since the latest
        // start.
        if (recordEnabled) {
            recordedLocations.clear()
        }
        return true
    }

    override fun stopListening(): Boolean {
        isRunning = false
        locationManager.removeUpdates(locationListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(this.gnssCallback)
        } else {
            locationManager.removeGpsStatusListener(this.gpsStatusListener)
        }
        // The message is removed so that no NO_GPS_UPDATE notice arrives after listening has
        // stopped.
        cancelScheduledUpdate()
        handler.removeCallbacksAndMessages(null)
        if (recordEnabled) {
            // The file is written on every stop, including the implicit stop inside a restart and
            // the one from onDestroy.
            saveRecordLocationToFile()
        }
        return true
    }

    override fun getLocationQuality(): GpsAccuracy {
        return getQuality()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopListening()
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): BaseLocation? {
        if (!hasLocationPermission()) {
            throw IllegalStateException("no permission !")
        }
        // Sources are tried in the order GPS, network, passive, and the first non-null fix wins.
        // The method returns null if none has a fix and throws if neither location permission is
        // granted.
        val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (lastKnownLocation != null) {
            return lastKnownLocation.toNativeLocation()
        }
        val networkLocation =
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (networkLocation != null) {
            return networkLocation.toNativeLocation()
        }
        return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            ?.toNativeLocation()
    }

    private val locationListener by lazy {
        LocationUpdateListener()
    }

    private val gpsStatusListener by lazy {
        GpsStatusListener()
    }

    private val gnssCallback by lazy {
        GnssStatusCallback()
    }

    private inner class GnssStatusCallback : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            val satelliteCount = status.satelliteCount
            var usedInFixCount = 0
            for (index in 0 until satelliteCount) {
                if (status.usedInFix(index)) {
                    usedInFixCount++
                }
            }
            // Quality is derived from this callback's counts. For example, 12 satellites with 7
            // used in fix gives MEDIUM.
            setQuality(evaluateQuality(satelliteCount, usedInFixCount)) /* gnss状态手动设置定位质量 */
            getListeners().forEach {
                it.onSatellitesUpdated(satelliteCount, usedInFixCount)
            }
        }
    }

    private inner class LocationUpdateListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (recordEnabled) {
                // The raw fix is recorded before filtering, so the file also contains fixes that
                // the converter rejects.
                recordedLocations.add(NativeLocation(location))
            }
            // The watchdog is reset before conversion, so a fix that fails conversion still counts
            // as an update and suppresses NO_GPS_UPDATE.
            scheduleUpdate()
            // An exception or a null result from the converter drops the fix without notifying any
            // listener.
            val filteredLocation = runCatching { locationFilter.convert(location) }.getOrNull()
                ?: return
            val baseNativeLocation = NativeLocation(filteredLocation)
            getListeners().forEach { listener ->
                listener.onLocationUpdated(baseNativeLocation)
                listener.onStateChanged(GpsState.WORKING)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
            // Quality is reset to NONE so that getLocationQuality stops reporting the last
            // satellite-based value once the provider is off.
            setQuality(GpsAccuracy.NONE)
            getListeners().forEach {
                it.onStateChanged(GpsState.NO_GPS_WORK)
            }
        }
    }

    private fun notifyNoGpsUpdate() {
        getListeners().forEach {
            it.onStateChanged(GpsState.NO_GPS_UPDATE)
        }
    }

    private inner class GpsStatusListener : GpsStatus.Listener {

        override fun onGpsStatusChanged(event: Int) {
            // This callback checks only the fine permission, and it checks it against the
            // application context rather than the constructor's context.
            if (ContextCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            if (GpsStatus.GPS_EVENT_SATELLITE_STATUS != event) {
                return
            }
            val status =
                locationManager.getGpsStatus(null)
                    ?: return
            val maxSatelliteCount = status.maxSatellites
            val iterator = status.satellites.iterator()
            var satelliteCount = 0
            var usedInFixCount = 0
            // Counts the reported satellites and stops once the count exceeds maxSatellites,
            // tallying those marked usedInFix.
            while (iterator.hasNext() && satelliteCount <= maxSatelliteCount) {
                satelliteCount++
                if (iterator.next().usedInFix()) {
                    usedInFixCount++
                }
            }
            setQuality(evaluateQuality(satelliteCount, usedInFixCount))
            for (listener in getListeners()) {
                listener.onSatellitesUpdated(satelliteCount, usedInFixCount)
            }
        }

    }

    private fun evaluateQuality(satelliteCount: Int, usedInFixCount: Int): GpsAccuracy {
        // There must be at least 4 satellites and 3 of them used in fix, or the result is NONE.
        // For example, 3 seen with 3 used gives NONE, 6 seen with 4 used gives BAD, 12 seen with 9
        // used gives MEDIUM, and 20 seen with 15 used gives EXCELLENT.
        return if (satelliteCount >= 4 && usedInFixCount >= 3) {
            when {
                usedInFixCount < 5 -> GpsAccuracy.BAD
                usedInFixCount < 10 -> GpsAccuracy.MEDIUM
                usedInFixCount < 15 -> GpsAccuracy.FINE
                else -> GpsAccuracy.EXCELLENT
            }
        } else {
            GpsAccuracy.NONE
        }
    }

    private fun cancelScheduledUpdate() {
        handler.removeMessages(updateMessage)
    }

    /**
     * Cancelling first keeps at most one watchdog message pending, so each call pushes the
     * deadline back rather than adding another notice.
     */
    private fun scheduleUpdate(delayMillis: Long = intervalPolicy.defaultInterval) {
        cancelScheduledUpdate()
        handler.sendEmptyMessageDelayed(updateMessage, delayMillis)
    }

    /**
     * Either fine or coarse permission is enough to start or to read the last location.
     */
    private fun hasLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private val tag = NativeLocationManager::class.java.simpleName

    private var isRunning: Boolean = false

    private fun saveRecordLocationToFile() {
        // Serialization and writing run on the IO thread, so stopListening returns without waiting
        // for the file.
        ThreadScopeExtensions.runOnIO {
            val path = AssetFileHelper.locationPath
            val json = gson.toJson(this@NativeLocationManager.recordedLocations)
            runCatching {
                // FileWriter without append replaces the previous file. Write failures are logged
                // and not rethrown.
                FileWriter(path).use { file -> file.write(json) }
            }.exceptionOrNull()?.let {
                Log.e(tag, "saveRecordLocation2Local: ${it.message}")
            }
        }
    }

}
