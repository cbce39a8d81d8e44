/*
 * Owns at most one provider at a time: start creates it, stop drops it, and this manager registers
 * itself as the provider's listener. Each fix, state change and satellite report is recorded where
 * needed and then passed to every registered GpsListener. The last fix survives stop, so
 * getLocation can still answer with it later.
 */
package com.minonex.taximeter.app.location

import androidx.lifecycle.LifecycleOwner
import app.location.GpsAccuracy
import app.location.GpsState
import app.location.LocationProviderBase
import app.location.address.AddressInfo
import app.location.address.GPSAddressAdapter
import app.settings.DebugSettings
import com.blankj.utilcode.util.Utils
import gps.GpsListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one location source. It runs the provider the developer settings choose (a recorded
 * track when mock GPS is on, else the device's LocationManager with the chosen provider, recording
 * the track when asked) and hands its fixes, states and satellite counts on to the listeners.
 */
class GpsManager private constructor() : LocationProviderBase.Listener {

    /**
     * Copy-on-write: forEach walks a snapshot, so a listener may remove itself during a callback
     * without breaking the loop.
     */
    private val listeners = CopyOnWriteArrayList<GpsListener>()

    private var provider: LocationProviderBase? = null

    private var lastLocation: BaseLocation? = null

    private var state: GpsState = GpsState.NO_GPS_UPDATE

    var isRunning: Boolean = false
        private set

    /** Running, and the last report was a fix. */
    val isGpsReady: Boolean
        get() = isRunning && state == GpsState.WORKING

    /**
     * Reports NONE while no provider exists, for example after stop.
     */
    val accuracy: GpsAccuracy
        get() = provider?.getLocationQuality() ?: GpsAccuracy.NONE

    fun addListener(listener: GpsListener) {
        // Duplicates are ignored, so each listener hears every event exactly once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** The provider stops with its last listener. */
    fun removeListener(listener: GpsListener) {
        listeners.remove(listener)
        // Also runs when the listener was never added, as long as the list ends up empty.
        if (listeners.isEmpty()) stop()
    }

    fun start(owner: LifecycleOwner?): Boolean {
        // Reuses a live provider; a failed start keeps the provider, and isRunning reports the
        // failure.
        val provider = provider ?: createProvider().also { provider = it }
        isRunning = provider.start(owner)
        return isRunning
    }

    fun stop() {
        provider?.stopListening()
        provider = null
        isRunning = false
        state = GpsState.NO_GPS_UPDATE
    }

    /** The latest fix, else the provider's own answer; null when there is none. */
    suspend fun getLocation(): BaseLocation? =
        lastLocation ?: runCatching { (provider ?: createProvider()).getLocation() }.getOrNull()

    suspend fun resolveAddress(lat: Double, lon: Double): AddressInfo = GPSAddressAdapter.getAddress(lat, lon)

    private fun createProvider(): LocationProviderBase {
        val context = Utils.getApp()
        // The debug settings are read only here, so a change takes effect after stop and a new
        // start.
        val provider = if (DebugSettings.isMockGPS) {
            MockNativeLocationManager(context)
        } else {
            NativeLocationManager(context, DebugSettings.locationProvider, DebugSettings.isRecordLocation2Path)
        }
        provider.addListener(this)
        return provider
    }

    override fun onLocationUpdated(location: BaseLocation) {
        // Stored before the fan-out, so a listener that calls getLocation sees this same fix.
        lastLocation = location
        listeners.forEach { it.onLocation(location) }
    }

    override fun onStateChanged(state: GpsState) {
        this.state = state
        listeners.forEach { it.onGpsState(state) }
    }

    override fun onSatellitesUpdated(count: Int, usedInFix: Int) {
        listeners.forEach { it.onSatellite(count, usedInFix) }
    }

    companion object {
        /**
         * Built on first access; lazy's default lock makes concurrent first calls share one
         * instance.
         */
        val instance: GpsManager by lazy { GpsManager() }
    }
}
