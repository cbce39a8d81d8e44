/*
 * Drives a MultiMeterEngine for mode "a1" under Robolectric by feeding it speeds, location fixes
 * and clock ticks, then checks the amounts handed to its listener and the running total from
 * getMeterInfo. setUp records every (amount, fee type) pair the listener receives, starts the
 * engine, and only then reads the period it chose, so every expectation uses that period's args.
 * The engine does its work on its executor and delivers results through the main looper, so each
 * step calls settle to drain both before any assertion. tearDown clears the engine's pending
 * handler messages and stops its executor so no work carries into the next test.
 */
package com.minonex.taximeter.app.excutor.meter

import android.os.Looper
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.UserInfo
import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.excutor.meter.vo.MeterType
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import kotlinx.coroutines.runBlocking
import meter.MeterEngineListener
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

/**
 * MultiMeterEngine on the seeded mode "a1" (杭州). By day: 11.00 including 3 km, 2.50/km in 500 m
 * steps, waiting 0.50 per 60 s, +1.25/km past 10 km; the engine picks the period by the clock, so
 * the expected amounts are worked out from the args of the period it chose.
 */
@RunWith(RobolectricTestRunner::class)
class MeterEngineTest {

    private lateinit var mode: ModeItem
    private lateinit var engine: MultiMeterEngine
    private lateinit var args: MeterArgs
    /**
     * Kept in delivery order: the first entry is the starting price, and the tests read first,
     * last or a count by fee type.
     */
    private val updates = mutableListOf<Pair<Double, FeeType>>()
    /**
     * Sets both the latitude and the timestamp of the next fix, so a later drive call continues
     * the same northward track instead of starting over at the anchor.
     */
    private var fixCount = 0

    /**
     * Read from the engine's state rather than summed from updates, so it also covers charges that
     * reach no listener.
     */
    private val total: Double
        get() = engine.getMeterInfo().totalAmount

    /** One 500 m step: 1.25 by day. */
    private val step: Double
        get() = args.mileagePrice * args.mileagePriceInterval / 1000

    @Before
    fun setUp() = runBlocking {
        TestApp.reset()
        // setUp runs inside runBlocking so the repository lookup can be called, and the !! fails
        // the test at once if reset left no mode "a1".
        mode = AppPreferences.getInstance().getDataRepository().findModeById("a1")!!
        engine = MultiMeterEngine(mode)
        engine.addListener(object : MeterEngineListener {
            override fun onAmountUpdated(info: MeterInfo, amount: Double, feeType: FeeType) {
                updates.add(amount to feeType)
            }
        })
        // start sends the starting-price update that updates.first() is checked against.
        engine.start()
        // Read after start because that is when the engine picks its period. The night and peak
        // args are nullable, so !! fails if the chosen period has none.
        args = when (engine.meterEngineData.meterType) {
            MeterType.DAY -> mode.dayArgs
            MeterType.NIGHT -> mode.nightArgs
            MeterType.MORNING_PEAK -> mode.morningPeakArgs
            MeterType.EVENING_PEAK -> mode.eveningPeakArgs
        }!!
    }

    @After
    fun tearDown() {
        // A null token removes every pending callback and message on this handler.
        engine.removeCallbacksAndMessages(null)
        engine.executor.shutdownNow()
    }

    /** Lets the engine's thread finish, then delivers its updates on the main looper. */
    private fun settle() {
        // get() blocks until an empty task queued behind the engine's earlier work has run. The
        // idle call then delivers what that work posted.
        engine.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tick(seconds: Int) = repeat(seconds) {
        // Advances the main looper one second at a time and settles after each, so per-second work
        // is billed and delivered before the next second. tick(60) is one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }

    /** Fixes at 10 m/s, each 0.0047° (about 521 m) north of the last; the first is the anchor. */
    private fun drive(hops: Int) = repeat(hops + 1) {
        // Successive timestamps are 52 000 ms apart, which fits 521 m at 10 m/s. The fix with
        // fixCount 0 adds no distance, so hops+1 fixes give hops distances.
        engine.onLocation(BaseLocation(120.0, 30.0 + fixCount * 0.0047, 10f, 5f, 0f, fixCount * 52_000L))
        fixCount++
        settle()
    }

    @Test
    fun startShowsTheStartingPrice() {
        assertEquals(args.startPrice to FeeType.TYPE_STARTING_PRICE, updates.first())
        assertEquals(args.startPrice, total, 1e-9)
    }

    @Test
    fun mileagePastTheIncludedDistanceIsBilledPerStep() {
        // 36 km/h is the same 10 m/s the fixes imply.
        engine.setCurrentSpeed(36, false)
        drive(8) // 4.17 km: the steps ending at 3.13, 3.65 and 4.17 km are past the included 3 km
        assertEquals(3, updates.count { it.second == FeeType.TYPE_MILEAGE })
        assertEquals(args.startPrice + 3 * step, total, 1e-9)
    }

    @Test
    fun pastTenKilometresTheLongDistanceBandAddsItsSurcharge() {
        engine.setCurrentSpeed(36, false)
        drive(22) // 11.46 km: steps 6..19 end below 10 km, steps 20..22 above
        // single() also asserts that the mode has exactly one long-distance band.
        val band = args.longDistancePrice.single()
        val longStep = (args.mileagePrice + band.mileageExtPrice) * args.mileagePriceInterval / 1000
        // By day: 11 + 14 × 1.25 + 3 × (2.50 + 1.25) × 0.5 = 11 + 17.5 + 5.625 = 34.125.
        assertEquals(args.startPrice + 14 * step + 3 * longStep, total, 1e-9)
        assertTrue(engine.getMeterInfo().isLongDistance)
    }

    @Test
    fun waitingTimeIsBilledPerMinuteAtLowSpeed() {
        // Low speed makes the ticks count as waiting time, so 60 ticks produce one 0.50 charge by
        // day.
        engine.setCurrentSpeed(5, true)
        tick(60)
        // Entries of TYPE_NONE are skipped so the check lands on the latest fee actually billed.
        assertEquals(args.waitingTimePrice to FeeType.TYPE_WAITING_TIME, updates.last { it.second != FeeType.TYPE_NONE })
        assertEquals(args.startPrice + args.waitingTimePrice, total, 1e-9)
    }

    @Test
    fun pauseStopsCharging() {
        engine.setCurrentSpeed(5, true)
        // Paused before any time or distance passes, so neither the 120 s nor the 8 hops may
        // change the total from the starting price.
        engine.pause()
        tick(120)
        drive(8)
        assertEquals(args.startPrice, total, 1e-9)
    }

    @Test
    fun setExtraFeeAddsItsAmount() {
        engine.setExtraFee(5.0)
        // Needed before reading updates, which arrive only through the engine's thread and the
        // main looper.
        settle()
        assertEquals(5.0 to FeeType.TYPE_EXTRA_FEE, updates.last())
        assertEquals(args.startPrice + 5.0, total, 1e-9)
    }

    @Test
    fun endStoresTheRecordWithTheLeftoverWaitingBilled() = runBlocking {
        AppPreferences.userInfo = UserInfo(userId = "u1")
        // With this setting, end also bills the part of a minute that was left over.
        AppPreferences.settingsStore.countEndMileageAndWaitingTime = true
        engine.setCurrentSpeed(5, true)
        tick(90) // one whole minute billed, 30 s left over: half a minute more at the end
        engine.end()
        // By day: 11 + 1.5 × 0.50 = 11.75.
        val expected = args.startPrice + 1.5 * args.waitingTimePrice
        assertEquals(expected, AppCacheData.newlyRecords.single().meterInfo!!.totalAmount, 1e-9)
        // The in-memory cache supplies the new record's id, and the record is then read back from
        // the repository to check what was stored.
        val id = AppCacheData.latestRecordIds.single()
        val stored = AppPreferences.getInstance().getDataRepository().getById(id)!!.meterInfo!!
        assertEquals(1.5 * args.waitingTimePrice, stored.waitingTimeFee, 1e-9)
        assertEquals(expected, stored.totalAmount, 1e-9)
    }
}
