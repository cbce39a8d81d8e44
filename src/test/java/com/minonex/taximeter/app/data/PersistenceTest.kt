/*
 * Checks local storage through AppPreferences' data repository and settings. It covers seeded city
 * modes and a user mode saved under a city's id, and a trip with its track and fare records read
 * back after a reopen. It also covers membership time being replaced and preferences read back.
 * Each test resets the app and installs a fixed user whose id, 10001, the stored rows carry.
 */
package com.minonex.taximeter.app.data

import app.settings.AppSettings
import com.minonex.taximeter.app.data.db.bean.LocationRecord
import com.minonex.taximeter.app.data.db.bean.MemberTime
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import com.minonex.taximeter.app.data.db.bean.PriceRecord
import com.minonex.taximeter.app.data.db.bean.UserInfo
import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestApp

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {

    /**
     * A getter, so it reaches the repository current after reset().
     */
    private val repository get() = AppPreferences.getInstance().getDataRepository()

    @Before
    fun setUp() {
        TestApp.reset()
        // A logged-in user set directly, without any server, whose userId the records below use.
        AppPreferences.userInfo = UserInfo(token = "t", userId = "10001", userName = "driver")
    }

    @Test
    fun cityModesAreSeededAndUserModesSavedOverThem() = runBlocking {
        val cities = repository.getAllCityModes()
        assertTrue(cities.any { it.modeId == "a1" && it.isSystem && it.dayArgs!!.startPrice > 0 })
        // the user's own copy of a1 wins over the city mode of that id
        val own = repository.findUserModeById("u1")!!.copy(modeId = "a1", modeName = "我的杭州")
        repository.insert(own)
        // findModeById returns the saved user copy while getCityModeById, reading city modes only,
        // keeps the seeded name, so the user mode sits beside the city one instead of overwriting
        // it.
        assertEquals("我的杭州", repository.findModeById("a1")!!.modeName)
        assertEquals("杭州市出租车", repository.getCityModeById("a1")!!.modeName)
    }

    @Test
    fun tripWithTrackAndFareChangesReadsBackAfterReopening() = runBlocking {
        val track = listOf(BaseLocation(120.15, 30.27, 10f, 5f, 90f, 1000), BaseLocation(120.16, 30.27, 10f, 5f, 90f, 2000))
        // The track and fare records are stored first, and the trip refers to them only through
        // the ids these inserts return.
        val locationId = repository.insert(LocationRecord(track, 0))
        val priceId = repository.insert(PriceRecord(listOf(PriceUpdateRecord(11.0, FeeType.TYPE_STARTING_PRICE, 1000))))
        val tripId = repository.insert(
            MeterRecordItem("10001", MeterInfo(totalAmount = 16.0, totalMileage = 5.0), "2026-12-15",
                gpsDataIds = listOf(locationId), priceRecordIds = listOf(priceId))
        )
        // Resetting mid-test reopens storage, so what follows is read from what was persisted, not
        // from objects still in memory.
        TestApp.reset()
        val trip = repository.getById(tripId)!!
        assertEquals(16.0, trip.meterInfo!!.totalAmount, 0.0)
        assertEquals(track.map { it.longitude }, repository.getLocationRecordsByIds(trip.gpsDataIds!!).single().recordList!!.map { it.longitude })
        assertEquals(FeeType.TYPE_STARTING_PRICE, repository.getPriceRecordsByIds(trip.priceRecordIds!!).single().recordList!!.single().feeType)
        // The trip list holds only this id, so the reopen neither lost nor added rows.
        assertEquals(listOf(tripId), repository.getRecords().map { it.id })
    }

    @Test
    fun membershipTimeIsStoredThenUpdated() = runBlocking {
        // The first update creates the user's row, and the second replaces it, so 2000 is what
        // reads back.
        repository.update(MemberTime("10001", "2027-01-01", 1000L, 0L))
        assertEquals("2027-01-01", repository.getByUserId("10001")!!.expireTimestamp)
        repository.update(MemberTime("10001", "2028-01-01", 2000L, 0L))
        assertEquals(2000L, repository.getByUserId("10001")!!.memberEndTimeDuration)
    }

    @Test
    fun preferencesReadBackWhatWasWritten() {
        // a1 is read before any write, so it is the default last-used mode.
        assertEquals("a1", AppSettings.lastUseModeId)
        AppSettings.lastUseModeId = "a2"
        assertEquals("a2", AppSettings.lastUseModeId)
        assertEquals("driver", AppPreferences.userInfo.userName)
        AppPreferences.settingsStore.darkMode = false
        assertFalse(AppPreferences.settingsStore.darkMode)
    }
}
