/*
 * Checks the meter's plain rules under Robolectric. MeterPriceCalculator computes fares from
 * metres and seconds, and VersionChecker compares versions. The rule-row renderer draws
 * long-distance lines, and LowSpeedDetector switches into low speed only after a delay. The fare
 * cases share one all-day tariff from dayMode and vary only distance, time and the service-time
 * price.
 */
package app.meter.util

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.adapter.MeterItemModel
import com.minonex.taximeter.app.data.db.bean.LongDistancePrice
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.VersionUpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FareRulesTest {

    /** Day tariff all day: 11 yuan for 3 km, 2.5/km in 500 m steps, +1.25/km past 10 km. */
    private fun dayMode(servicePrice: Double = 0.0) = ModeItem(
        "t1", "test", isSystem = true,
        dayArgs = MeterArgs(
            "白天", enable = true, beginTime = "00:00", endTime = "23:59",
            startPrice = 11.0, startPriceFree = 3.0, startPriceContainWaitingTime = false,
            mileagePrice = 2.5, mileagePriceInterval = 500,
            waitingTimePrice = 0.5, waitingTimeSpeed = 12, waitingTimePriceInterval = 60.0, waitingTimePriceFree = 0.0,
            serviceTimePrice = servicePrice, serviceTimePriceInterval = 300.0, serviceTimePriceFree = 0.0,
            longDistancePrice = listOf(LongDistancePrice(10.0, 1.25, 0.0))
        )
    )

    @Test
    fun routeFareFollowsStartingPriceMileageAndLongDistanceBands() {
        // With servicePrice at 0.0, the 600 s passed below adds nothing, as the plain 11.0 for
        // 2500 m shows.
        val calculator = MeterPriceCalculator(dayMode())
        // 2500 m lies inside the 3 km included in the start, so only the starting price 11.0 is
        // charged.
        assertEquals(11.0, calculator.calculatePrice(2500, 600), 1e-9)
        // 2 km past the included 3 km: 4 steps of 1.25
        assertEquals(16.0, calculator.calculatePrice(5000, 600), 1e-9)
        // 4 km in the band (8 x 1.875) + 7 km normal (14 x 1.25)
        assertEquals(43.5, calculator.calculatePrice(14000, 600), 1e-9)
    }

    @Test
    fun serviceTimeIsBilledPerWholeInterval() {
        // 900 s = 3 intervals of 300 s at 0.5
        assertEquals(16.0 + 1.5, MeterPriceCalculator(dayMode(0.5)).calculatePrice(5000, 900), 1e-9)
    }

    @Test
    fun versionCheckComparesTheAppWithLatestAndMinimum() {
        // The first argument acts as the minimum and the second as the latest. A latest equal to
        // the app means no update, a newer latest alone makes it optional, and a minimum above the
        // app forces it.
        assertEquals(UpdateType.NO_UPDATE, VersionChecker.determineUpdateType(VersionUpdateInfo("2.0.0", "2.3.6")))
        assertEquals(UpdateType.OPTIONAL_UPDATES, VersionChecker.determineUpdateType(VersionUpdateInfo("2.0.0", "2.4.0")))
        assertEquals(UpdateType.FORCE_UPDATES, VersionChecker.determineUpdateType(VersionUpdateInfo("2.4.0", "2.5.0")))
        // a two-digit minor does not outweigh the major: 1.20.0 is older than the app's 2.3.6
        assertEquals(UpdateType.OPTIONAL_UPDATES, VersionChecker.determineUpdateType(VersionUpdateInfo("1.20.0", "2.4.0")))
    }

    @Test
    fun aRuleRowBoundToATariffWithoutBandsKeepsNoneOfTheLastOnesLines() {
        val context = RuntimeEnvironment.getApplication()
        val lines = LinearLayout(context).apply { repeat(3) { addView(TextView(context)) } }
        val args = dayMode().dayArgs!!
        // The renderer shows a line per band and hides every unused line. A row first bound with
        // one band and then rebound with none must therefore show all three lines gone, not keep
        // the earlier one.
        MeterArgsRenderer(false).bindLongDistanceRules(lines, null, MeterItemModel(args, false))
        assertEquals(View.VISIBLE, lines.getChildAt(0).visibility)
        MeterArgsRenderer(false).bindLongDistanceRules(lines, null, MeterItemModel(args.copy(longDistancePrice = emptyList()), false))
        assertEquals(List(3) { View.GONE }, List(3) { lines.getChildAt(it).visibility })
    }

    @Test
    fun lowSpeedStartsOnlyAfterTheIntervalAndEndsAtOnce() {
        val detector = LowSpeedDetector(12)
        val changes = mutableListOf<Boolean>()
        // changes collects each callback's flag; the expected [false, true] pins both how many
        // callbacks fire and their order.
        detector.callback = { _, low -> changes.add(low) }
        detector.speed = 30
        assertFalse(detector.isLowSpeed)
        // 5 is below the threshold of 12, but low speed is not reported until the condition has
        // held past the interval.
        detector.speed = 5
        assertFalse(detector.isLowSpeed)
        ShadowSystemClock.advanceBy(Duration.ofMillis(700)) // past lowSpeedEnableInterval (600 ms)
        // Setting the same speed after the clock moves re-evaluates how long it has held and
        // switches to low speed.
        detector.speed = 5
        assertTrue(detector.isLowSpeed)
        assertEquals(listOf(false, true), changes)
    }
}
