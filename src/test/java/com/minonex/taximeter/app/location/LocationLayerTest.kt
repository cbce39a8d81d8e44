/*
 * Tests GpsManager.instance against Robolectric's shadow LocationManager and a recorded asset
 * track. It covers how fixes and states reach a listener, the accuracy levels, the heading filter,
 * mock replay and looping, reverse geocoding and getLocation. The manager is a shared singleton,
 * so each test calls start(null) itself, and tearDown both removes the listener and stops the
 * manager so nothing carries over. The feed helper posts one real fix and advances the main looper
 * a second. The replay tests instead poll the looper while the track is read on another thread.
 */
package com.minonex.taximeter.app.location

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.extensions.gson
import app.location.GpsAccuracy
import app.location.GpsState
import app.location.address.AddressInfo
import app.settings.DebugSettings
import com.minonex.taximeter.app.data.AppPreferences
import com.blankj.utilcode.util.GsonUtils
import gps.GpsListener
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.TestApp
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocationLayerTest {

    private lateinit var app: Application
    /**
     * Every state and fix the manager delivers is recorded in order, and the assertions read these
     * lists.
     */
    private val states = mutableListOf<GpsState>()
    private val fixes = mutableListOf<BaseLocation>()
    private val listener = object : GpsListener {
        override fun onGpsState(state: GpsState) {
            states.add(state)
        }

        override fun onLocation(gpsLocation: BaseLocation) {
            fixes.add(gpsLocation)
        }
    }

    @Before
    fun setUp() {
        app = TestApp.reset()
        // Granted before any test calls start, which every test but the geocoder one does.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GpsManager.instance.addListener(listener)
    }

    @After
    fun tearDown() {
        GpsManager.instance.removeListener(listener)
        // Stopped because the singleton would otherwise keep running into the next test.
        GpsManager.instance.stop()
    }

    /** One fix, 100 m further north per call, a second after the last one. */
    private fun feed(accuracy: Float = 10f, bearing: Float = 0f) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            // 0.0009° of latitude is about 100 m. The offset follows fixes.size, so a dropped fix
            // does not move the next one north: after the dropped 180° fix, the 30° fix sits where
            // the dropped one was.
            latitude = 30.0 + fixes.size * 0.0009
            longitude = 120.0
            speed = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() // the shadow spaces fixes by it
            this.bearing = bearing
            // Leaving accuracy unset gives a Location without accuracy, which
            // aFixWithoutAccuracyIsNone expects to map to NONE.
            if (accuracy > 0) this.accuracy = accuracy
        }
        // The shadow hands the fix to registered listeners; the one-second idle then runs whatever
        // the manager posted, so the fix reaches the listener list.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun fixesReachTheListenerWithStateWorkingAndTheirAccuracyLevel() {
        assertTrue(GpsManager.instance.start(null))
        feed(accuracy = 10f)
        feed(accuracy = 40f)
        // 10 m maps to EXCELLENT and 40 m to FINE.
        assertEquals(listOf(GpsAccuracy.EXCELLENT, GpsAccuracy.FINE), fixes.map { it.accuracyLevel })
        assertEquals(GpsState.WORKING, states.last())
        assertTrue(GpsManager.instance.isGpsReady)
    }

    @Test
    fun aFixWithoutAccuracyIsNone() {
        GpsManager.instance.start(null)
        feed(accuracy = 0f)
        assertEquals(GpsAccuracy.NONE, fixes.single().accuracyLevel)
    }

    @Test
    fun aHeadingJumpIsDroppedWhenFilteringIsOn() {
        // A precondition: filtering is on by default after reset, otherwise the heading check
        // below would prove nothing.
        assertTrue(AppPreferences.appConfigs.needFilterLocation)
        GpsManager.instance.start(null)
        feed(bearing = 0f)
        feed(bearing = 180f) // turns more than locationDisBearing (90°)
        feed(bearing = 30f)
        // The 30° fix is kept because it is compared with the last kept heading, 0°, not with the
        // dropped 180°.
        assertEquals(listOf(0f, 30f), fixes.map { it.bearing })
    }

    /** Replays until [count] fixes have come: the track is read on an IO thread, then each tick replays a fix at its recorded pace. */
    private fun replayUntil(count: Int) {
        // Up to 100 polls per wanted fix, each sleeping 10 ms for the reader thread and advancing
        // the looper 500 ms so the replay paces out its fixes.
        repeat(100 * count) {
            if (fixes.size < count) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        }
        // Fails the test if the polls ran out before enough fixes came.
        assertTrue(fixes.size >= count)
    }

    /**
     * Reads the same asset the replay uses, so the times can be compared fix by fix.
     */
    private fun track(): List<BaseLocation> = app.assets.open("databases/locationPath").reader().use {
        gson.fromJson(it, GsonUtils.getListType(BaseLocation::class.java))
    }

    @Test
    fun mockGpsReplaysTheAssetTrackInOrder() {
        DebugSettings.isMockGPS = true
        assertTrue(GpsManager.instance.start(null))
        replayUntil(5)
        // Equal time lists show that the fixes came in track order with none skipped.
        assertEquals(track().take(fixes.size).map { it.time }, fixes.map { it.time })
        assertEquals(GpsState.WORKING, states.last())
    }

    @Test
    fun aLoopingReplayRestartedOnItsWayBackPlaysFromTheStart() {
        DebugSettings.isMockGPS = true
        DebugSettings.mockDataCanLoop = true
        GpsManager.instance.start(null)
        val track = track()
        replayUntil(track.size + 2) // past the end: the replay runs backwards
        // Calling start while the replay is already running sets the restart point; the fix count
        // is taken after this call.
        GpsManager.instance.start(null)
        val restart = fixes.size
        replayUntil(restart + 3)
        // The three fixes after the restart equal the first three of the track, so a restart
        // resets both direction and position.
        assertEquals(track.take(3).map { it.time }, fixes.drop(restart).take(3).map { it.time })
    }

    @Test
    @Config(shadows = [StreetOnlyGeocoder::class])
    fun anAddressWithoutProvinceOrCityKeepsItsStreet() {
        // The expected street keeps a trailing "-", while province and city stay empty strings
        // rather than null.
        assertEquals(AddressInfo("", "", "文一西路-"), runBlocking { GpsManager.instance.resolveAddress(30.0, 120.0) })
    }

    @Test
    fun getLocationReturnsTheLatestFix() {
        GpsManager.instance.start(null)
        feed()
        feed()
        assertEquals(fixes.last().latitude, runBlocking { GpsManager.instance.getLocation() }!!.latitude, 1e-9)
    }
}

/** A geocoder whose one result is a street line, with no admin area or locality. */
@Implements(Geocoder::class)
class StreetOnlyGeocoder {
    /**
     * Static, so the platform's Geocoder.isPresent() reports a geocoder and resolveAddress goes on
     * to query it.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(listOf(Address(Locale.CHINA).apply { setAddressLine(0, "文一西路") }))
}
