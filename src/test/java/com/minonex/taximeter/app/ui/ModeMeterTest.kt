/*
 * Tests the single meter screen for mode a1 from start to stored record, going through the Trip
 * helper for the home screen, clicks, fixes and waiting. Amounts are checked as the one-decimal
 * text the screen shows, and the args come from the period named in the screen's title, so the
 * expectations hold at any hour. The tests also cover resuming an unfinished trip after the app is
 * closed, an id that matches no stored mode, and an unpaid member. tearDown closes the app through
 * Trip so no screen or meter state carries over.
 */
package com.minonex.taximeter.app.ui

import android.content.DialogInterface
import android.content.Intent
import android.location.GnssStatus
import android.location.LocationManager
import android.widget.TextView
import app.dialog.BottomPaymentDialog
import app.dialog.PriceUpdateDialog
import app.dialog.QrCodeSettingsDialog
import app.meter.util.PriceFormatter
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.location.GpsManager
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.TestApp

/**
 * The single meter on mode a1 (杭州), opened from the home tab. Fixes come a second apart, each
 * about 521 m north of the last, at 36 km/h; the period is the one the meter shows, so the amounts
 * are worked out from its args whatever the hour.
 */
@RunWith(RobolectricTestRunner::class)
class ModeMeterTest {

    @After
    fun tearDown() = Trip.close()

    /**
     * The period named in the args title selects which of the mode's args apply.
     */
    private fun ModeMeterActivity.args(): MeterArgs = Trip.args(Trip.mode(), Trip.text(this, R.id.tv_args_title))

    /**
     * Compares the formatted amount, so values that round to the same text pass.
     */
    private fun ModeMeterActivity.shows(amount: Double) =
        assertEquals(PriceFormatter.formatOneDecimal(amount), Trip.text(this, R.id.tv_total_amount))

    /**
     * Clicks start and waits until the button reads "end".
     */
    private fun ModeMeterActivity.start() =
        Trip.click(this, R.id.tv_start_or_end) { Trip.text(this, R.id.tv_start_or_end) == getString(R.string.end) }

    @Test
    fun aPaidTripIsBilledByTheModesRulesAndStoredWhenItEnds() {
        val meter = Trip.open(Trip.home(), R.id.btn_meter, ModeMeterActivity::class.java)
        meter.start()
        val args = meter.args()
        val step = args.mileagePrice * args.mileagePriceInterval / 1000
        val longStep = (args.mileagePrice + args.longDistancePrice.single().mileageExtPrice) * args.mileagePriceInterval / 1000
        meter.shows(args.startPrice)

        repeat(9) { Trip.fix() } // an anchor, then 4.17 km: the steps ending at 3.13, 3.65 and 4.17 km are past the included 3 km
        Trip.wait(90) // standing still: one whole minute of waiting is billed
        // By day: 11 + 3 × 1.25 + 0.50 = 15.25.
        var expected = args.startPrice + 3 * step + args.waitingTimePrice
        meter.shows(expected)

        // Pausing here means the next four fixes and 120 s bill nothing, so the total stays the
        // same.
        Trip.click(meter, R.id.tv_stop_or_resume)
        repeat(4) { Trip.fix() }
        Trip.wait(120)
        meter.shows(expected)
        // Resumes the meter.
        Trip.click(meter, R.id.tv_stop_or_resume)
        repeat(15) { Trip.fix() } // a new anchor, then 14 steps to 11.46 km: 11 below 10 km, 3 in the long-distance band
        // By day: 15.25 + 11 × 1.25 + 3 × 1.875 = 15.25 + 13.75 + 5.625 = 34.625.
        expected += 11 * step + 3 * longStep

        for (fee in listOf(".", "5")) { // "." is no number: it closes the dialog and leaves the fee
            Trip.click(meter, R.id.tv_extra_fee)
            val input = ShadowDialog.getLatestDialog()
            input.findViewById<TextView>(R.id.et_input).text = fee
            Trip.click(input.findViewById(R.id.tv_confirm))
        }
        // Only the "5" entry adds a fee: by day, 34.625 + 5 = 39.625.
        expected += 5
        meter.shows(expected)

        // Tapping the amount opens the price dialog; only the dialog's type is checked.
        Trip.click(meter, R.id.ll_amount)
        assertTrue(ShadowDialog.getLatestDialog() is PriceUpdateDialog)
        Trip.click(meter.findViewById<CommonTitleBar>(R.id.title_bar).rightTextView)
        // The receipt option is chosen from the title bar's menu.
        Trip.pick("显示收款码")
        val receipt = ShadowDialog.getLatestDialog() as QrCodeSettingsDialog
        // The receipt shows the same total as the meter.
        assertEquals(meter.getString(R.string.qrcode_dialog_total_amount_holder, expected), receipt.findViewById<TextView>(R.id.tv_qr_code_total_amount)!!.text.toString())

        Trip.click(meter, R.id.tv_start_or_end)
        // Ending asks first; answering the alert ends the trip and opens the record.
        Trip.answer(meter.getString(R.string.alert_end_meter))
        TestApp.await { shadowOf(meter).peekNextStartedActivity() != null }
        // The stored record is found by the id the record screen was opened with.
        val id = Screens.started(RecordDetailActivity::class.java)!!.getLongExtra("record_id", 0)
        val info = runBlocking { AppPreferences.getInstance().getDataRepository().getById(id) }!!.meterInfo!!
        assertEquals(expected, info.totalAmount, 0.006) // the extra fee rounds the total to cents
        // Only the minute billed before the pause counts as waiting; the 120 s while paused adds
        // nothing.
        assertEquals(args.waitingTimePrice, info.waitingTimeFee, 1e-9)
        assertEquals(5.0, info.extraFee, 1e-9)
        // A trip that ended leaves no unfinished meter behind.
        assertFalse(AppCacheData.hasUnFinishMeter)
    }

    @Test
    fun anUnfinishedTripIsOfferedAgainOnTheNextOpen() {
        val main = Trip.home()
        val meter = Trip.open(main, R.id.btn_meter, ModeMeterActivity::class.java)
        meter.start()
        val args = meter.args()
        repeat(9) { Trip.fix() }
        val step = args.mileagePrice * args.mileagePriceInterval / 1000
        val expected = args.startPrice + 3 * step
        meter.shows(expected)
        // Waits until the unfinished state has been saved with this exact total in its JSON before
        // closing the app.
        TestApp.await { AppCacheData.hasUnFinishMeter && AppCacheData.meterData.contains("\"totalAmount\":$expected") }
        Trip.close() // the app is gone without the trip ending

        val again = Trip.open(Trip.home(), R.id.btn_meter, ModeMeterActivity::class.java)
        // Answers the prompt that offers the unfinished trip again.
        Trip.answer { it.startsWith("您在 ") && it.endsWith(" 有未完成的订单, 是否继续?") }
        TestApp.await { Trip.text(again, R.id.tv_start_or_end) == again.getString(R.string.end) }
        // After a second the restored total is unchanged.
        Trip.wait(1)
        again.shows(expected)
        repeat(2) { Trip.fix() } // the first fix after the gap is a new anchor
        // The two fixes are an anchor and one hop, so exactly one step is added.
        again.shows(expected + step)
    }

    @Test
    fun aModeThatIsNotStoredBuildsNoMeterAndOutlastsSatelliteReports() {
        // Signs in without opening the home screen.
        Trip.signIn()
        val app = RuntimeEnvironment.getApplication()
        // "gone" matches no stored mode.
        val meter = Trip.show(Intent(app, ModeMeterActivity::class.java).putExtra("mode_id", "gone"), ModeMeterActivity::class.java)
        TestApp.await { GpsManager.instance.isRunning }
        // Reports one GPS satellite while the location service is running.
        val satellite = GnssStatus.Builder().addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30f, 45f, 90f, true, true, true, false, 0f, false, 0f).build()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateGnssStatus(satellite)
        Trip.wait(1)
        // The button still reads "start": no meter was built, and the satellite report did not
        // close the screen.
        assertEquals(meter.getString(R.string.start), Trip.text(meter, R.id.tv_start_or_end))
    }

    @Test
    fun anUnpaidMemberGetsTheExpiredDialogAndNoMeter() {
        // paid = false leaves the user without a membership.
        val meter = Trip.open(Trip.home(paid = false), R.id.btn_meter, ModeMeterActivity::class.java)
        // The click waits until the expired-member alert is showing.
        Trip.click(meter, R.id.tv_start_or_end) { Trip.alerted(meter.getString(R.string.alert_member_expired)) }
        Trip.answer(meter.getString(R.string.alert_member_expired))
        // Answering the alert opens the payment dialog instead of starting.
        assertTrue(ShadowDialog.getLatestDialog() is BottomPaymentDialog)
        Trip.wait(5)
        assertEquals(meter.getString(R.string.start), Trip.text(meter, R.id.tv_start_or_end))
        // Five seconds later nothing has been billed and the meter was never started.
        meter.shows(0.0)
    }
}
