/*
 * Shared base for location sources. It keeps the listener list and the quality value. Subclasses
 * start and stop the real source and push fixes, state changes and satellite counts to
 * getListeners(). Callers read position through getLocation, which depends on a subclass
 * overriding getLastLocation.
 */
package app.location

import androidx.lifecycle.LifecycleOwner
import com.minonex.taximeter.app.location.BaseLocation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A source of fixes (the device's LocationManager, or a recorded track), reporting to its
 * listeners. Quality is the provider's own judgement of the signal.
 */
abstract class LocationProviderBase {

    interface Listener {
        fun onLocationUpdated(location: BaseLocation)
        fun onStateChanged(state: GpsState)
        /**
         * Has an empty default, so a listener need not handle satellite counts.
         */
        fun onSatellitesUpdated(count: Int, usedInFix: Int) {}
    }

    /**
     * Copy-on-write, so the list can be iterated while another thread adds a listener.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * Set from an open method while the base is being constructed. An override therefore runs
     * before the subclass's own fields are initialized.
     */
    private var quality: GpsAccuracy = getDefaultAccuracy()

    fun getListeners(): List<Listener> = listeners

    fun addListener(listener: Listener) {
        // A listener that is already registered is not added a second time.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun getQuality(): GpsAccuracy = quality

    fun setQuality(quality: GpsAccuracy) {
        this.quality = quality
    }

    open fun getDefaultAccuracy(): GpsAccuracy = GpsAccuracy.NONE

    /** Starts listening; false when it cannot (no location permission). */
    abstract fun start(owner: LifecycleOwner?): Boolean

    abstract fun stopListening(): Boolean

    open fun isEnabled(): Boolean = true

    /**
     * By default returns the stored quality. Subclasses may compute it instead.
     */
    open fun getLocationQuality(): GpsAccuracy = getQuality()

    open suspend fun getLastLocation(): BaseLocation? = null

    /**
     * Throws IllegalStateException when getLastLocation yields null. The base getLastLocation
     * always does.
     */
    open suspend fun getLocation(): BaseLocation =
        getLastLocation() ?: throw IllegalStateException("no location yet")
}
