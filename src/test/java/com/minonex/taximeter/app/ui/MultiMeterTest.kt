/*
 * Runs the four-seat meter on mode a1 through the Trip helpers, with one GPS feed of fixed hops
 * shared by every seat. Each seat is its own engine and is billed only from the fix after it
 * starts, so seats started at different times get different amounts. Seat rows are reached by
 * scrolling the RecyclerView so their views are bound. Trips are ended through the confirm alert,
 * and totals are read back from the stored record of the detail screen that opens. Trip.close
 * tears down screens, GPS and the server after each test.
 */
package com.minonex.taximeter.app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BottomPaymentDialog
import app.meter.util.PriceFormatter
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.location.GpsManager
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.TestApp

/** Four seats on mode a1, one GPS feed (see ModeMeterTest for the fixes). */
@RunWith(RobolectricTestRunner::class)
class MultiMeterTest {

    /**
     * Trip.close tears everything down after each test, so no seat keeps reading fixes into the
     * next one.
     */
    @After
    fun tearDown() = Trip.close()

    /** Seat [i]'s row (副驾, 后排左座, 后排中座, 后排右座), scrolled into view. */
    private fun MultiMeterActivity.seat(i: Int): View = findViewById<RecyclerView>(R.id.rv).let {
        // Only bound rows have a view holder, so the row is scrolled into view and the main looper
        // idled before its view is fetched.
        it.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        it.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun MultiMeterActivity.tap(seat: Int, id: Int) = Trip.click(seat(seat).findViewById(id))

    /** Starts seat [i], once its membership check has let its engine start (the end label shows). */
    private fun MultiMeterActivity.start(i: Int) = seat(i).findViewById<TextView>(R.id.btn_start_or_end).let { button ->
        Trip.click(button) { Trip.text(button) == getString(R.string.end) }
    }

    private fun MultiMeterActivity.amount(seat: Int) = Trip.text(seat(seat).findViewById(R.id.tv_total_amount))

    /**
     * Ends the seat and returns its billed total. It waits for RecordDetailActivity to start and
     * then loads the record its record_id names from the repository.
     */
    private fun MultiMeterActivity.ends(seat: Int): Double {
        tap(seat, R.id.btn_start_or_end)
        Trip.answer(getString(R.string.alert_end_meter))
        TestApp.await { shadowOf(this).peekNextStartedActivity() != null }
        val id = Screens.started(RecordDetailActivity::class.java)!!.getLongExtra("record_id", 0)
        return runBlocking { AppPreferences.getInstance().getDataRepository().getById(id) }!!.meterInfo!!.totalAmount
    }

    /**
     * The ride uses 521 m hops and a per-jump price of mileagePrice × interval / 1000, for example
     * 2.5 per km every 500 m gives 1.25. Each amount is the start price plus one step for every
     * hop past the included 3 km.
     */
    @Test
    fun eachSeatIsBilledForItsOwnPartOfTheRideAndLeavingWaitsForAllToEnd() {
        val multi = Trip.open(Trip.home(), R.id.btn_multi_meter, MultiMeterActivity::class.java)
        multi.start(0)
        // The args are looked up by the period name seat 0 shows, so the expected prices follow
        // whichever period is in force at run time.
        val args = Trip.args(Trip.mode(), Trip.text(multi.seat(0).findViewById(R.id.tv_args_title)))
        val step = args.mileagePrice * args.mileagePriceInterval / 1000
        repeat(5) { Trip.fix() } // seat 0: an anchor and 2.08 km
        multi.start(1)
        repeat(9) { Trip.fix() } // seat 0: 6.77 km, its steps 6..13 past 3 km; seat 1: an anchor and 4.17 km, steps 6..8
        assertEquals(PriceFormatter.formatOneDecimal(args.startPrice + 8 * step), multi.amount(0))
        assertEquals(PriceFormatter.formatOneDecimal(args.startPrice + 3 * step), multi.amount(1))
        assertEquals("0.0", multi.amount(2))

        // Seat 1 is paused while seat 0 runs on. Seat 0's total of 13 steps covers hops 6 to 18,
        // while seat 1 keeps its 3 steps.
        multi.tap(1, R.id.btn_stop_or_resume)
        repeat(5) { Trip.fix() } // seat 0 goes on to 9.38 km; seat 1 is paused
        for (fee in listOf(".", "5")) { // "." is no number: it closes the dialog and leaves the fee
            multi.tap(1, R.id.tv_extra_fee)
            val input = ShadowDialog.getLatestDialog()
            input.findViewById<TextView>(R.id.et_input).text = fee
            Trip.click(input.findViewById(R.id.tv_confirm))
        }

        // While any seat is still running, back only shows the alert and the screen stays open.
        multi.onBackPressed()
        Trip.alert { it == "当前有进行中的计价，请结束后再退出。" }.dismiss()
        assertFalse(multi.isFinishing)

        // The assertion uses a 1e-9 delta because the total is a sum of doubles.
        assertEquals(args.startPrice + 13 * step, multi.ends(0), 1e-9)
        assertEquals(args.startPrice + 3 * step + 5, multi.ends(1), 1e-9)
        // Seats 2 and 3 were never started, so once 0 and 1 have ended, back leaves.
        multi.onBackPressed()
        assertTrue(multi.isFinishing)
    }

    @Test
    fun aModeThatIsNotStoredBuildsNoSeatsAndBackStillLeaves() {
        Trip.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiMeterActivity::class.java).putExtra("mode_id", "gone")
        val multi = Trip.show(intent, MultiMeterActivity::class.java)
        TestApp.await { GpsManager.instance.isRunning }
        multi.onBackPressed()
        assertTrue(multi.isFinishing)
    }

    @Test
    @Config(qualifiers = "land")
    fun anUnpaidMemberStartsNoSeat() {
        Trip.signIn() // the membership was never synced: no row at all
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiMeterActivity::class.java).putExtra("mode_id", "a1")
        val multi = Trip.screen(intent, MultiMeterActivity::class.java)
        assertEquals(2, (multi.findViewById<RecyclerView>(R.id.rv).layoutManager as GridLayoutManager).spanCount)
        // The start tap waits for the expired-membership alert rather than the end label.
        Trip.click(multi.seat(2).findViewById(R.id.btn_start_or_end)) { Trip.alerted(multi.getString(R.string.alert_member_expired)) }
        // Answering the alert opens the payment sheet instead of starting the seat.
        Trip.answer(multi.getString(R.string.alert_member_expired))
        assertTrue(ShadowDialog.getLatestDialog() is BottomPaymentDialog)
        repeat(3) { Trip.fix() }
        // The fixes after the refusal bill no seat, and no engine reports started.
        assertEquals(List(4) { "0.0" }, (0 until 4).map { multi.amount(it) })
        assertTrue(Trip.engines().none { it.meterEngineData.isStarted })
    }
}
