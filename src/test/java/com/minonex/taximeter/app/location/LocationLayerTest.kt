package com.minonex.taximeter.app.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.extensions.gson
import app.location.GpsAccuracy
import app.location.GpsState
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
import testsupport.TestApp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationLayerTest {

    private lateinit var app: Application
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GpsManager.instance.addListener(listener)
    }

    @After
    fun tearDown() {
        GpsManager.instance.removeListener(listener)
        GpsManager.instance.stop()
    }

    /** One fix, 100 m further north per call, a second after the last one. */
    private fun feed(accuracy: Float = 10f, bearing: Float = 0f) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.0 + fixes.size * 0.0009
            longitude = 120.0
            speed = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() // the shadow spaces fixes by it
            this.bearing = bearing
            if (accuracy > 0) this.accuracy = accuracy
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun fixesReachTheListenerWithStateWorkingAndTheirAccuracyLevel() {
        assertTrue(GpsManager.instance.start(null))
        feed(accuracy = 10f)
        feed(accuracy = 40f)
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
        assertTrue(AppPreferences.appConfigs.needFilterLocation)
        GpsManager.instance.start(null)
        feed(bearing = 0f)
        feed(bearing = 180f) // turns more than locationDisBearing (90°)
        feed(bearing = 30f)
        assertEquals(listOf(0f, 30f), fixes.map { it.bearing })
    }

    @Test
    fun mockGpsReplaysTheAssetTrackInOrder() {
        DebugSettings.isMockGPS = true
        assertTrue(GpsManager.instance.start(null))
        // the track is read on an IO thread; each tick replays the next fix at its recorded pace
        repeat(200) {
            if (fixes.size < 5) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        }
        val track: List<BaseLocation> = app.assets.open("databases/locationPath").reader().use {
            gson.fromJson(it, GsonUtils.getListType(BaseLocation::class.java))
        }
        assertEquals(track.take(fixes.size).map { it.time }, fixes.map { it.time })
        assertTrue(fixes.size >= 5)
        assertEquals(GpsState.WORKING, states.last())
    }

    @Test
    fun getLocationReturnsTheLatestFix() {
        GpsManager.instance.start(null)
        feed()
        feed()
        assertEquals(fixes.last().latitude, runBlocking { GpsManager.instance.getLocation() }!!.latitude, 1e-9)
    }
}
