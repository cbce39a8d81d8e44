/*
 * Checks the records tab and a trip's detail after trips run on the single meter for mode a1 and
 * are ended through its confirm alert. Each trip returns to MainActivity's meter tab, opens
 * ModeMeterActivity, starts, feeds fixes through Trip and ends. The started RecordDetailActivity
 * intent is then consumed or shown. The list is read from RecordListFragment's RecyclerView once
 * the records tab has been tapped and a second has passed. Expected amounts are rebuilt from the
 * stored records and mode a1's period args.
 */
package com.minonex.taximeter.app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PriceUpdateDialog
import app.dialog.QrCodeSettingsDialog
import app.ui.mine.RecordListFragment
import com.amap.api.maps.MapView
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import it.sephiroth.android.library.bottomnavigation.BottomNavigation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Screens
import testsupport.TestApp
import java.util.Locale

/**
 * The records tab and a trip's detail, with trips ended through the single meter on mode a1. The
 * meter keeps one fix per two seconds of the wall clock for the track; its package is instrumented
 * so that clock is the test's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.minonex.taximeter.app.excutor.meter"])
class RecordsTest {

    @After
    fun tearDown() = Trip.close()

    /**
     * The bottom navigation's i-th child is tapped, then a second passes so the tab's fragment can
     * load.
     */
    private fun MainActivity.tab(i: Int) {
        findViewById<BottomNavigation>(R.id.bnve).getChildAt(i).performClick()
        Trip.wait(1)
    }

    private fun MainActivity.records(): RecyclerView {
        tab(1)
        // The list is the RecordListFragment's own RecyclerView, found among the activity's
        // fragments.
        return supportFragmentManager.fragments.first { it is RecordListFragment }.requireView().findViewById(R.id.rv)
    }

    private fun RecyclerView.row(i: Int, id: Int) = Trip.text(findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id))

    /** A trip of [fixes] fixes from the home tab's meter button, ended; returns the screen it ended on. */
    private fun trip(main: MainActivity, fixes: Int): ModeMeterActivity {
        main.tab(0)
        val meter = Trip.open(main, R.id.btn_meter, ModeMeterActivity::class.java)
        // The start tap waits until the button reads end, so fixes are sent only to a running
        // meter.
        Trip.click(meter, R.id.tv_start_or_end) { Trip.text(meter, R.id.tv_start_or_end) == meter.getString(R.string.end) }
        repeat(fixes) { Trip.fix() }
        Trip.click(meter, R.id.tv_start_or_end)
        Trip.answer(meter.getString(R.string.alert_end_meter))
        TestApp.await { shadowOf(meter).peekNextStartedActivity() != null }
        return meter
    }

    /**
     * Locale.ROOT keeps the decimal point a dot whatever the default locale is, so the text
     * matches the screens.
     */
    private fun money(amount: Double) = String.format(Locale.ROOT, "%.2f元", amount)

    @Test
    fun tripsEndedThroughTheMeterAreListedNewestFirstAndShowTheirDetail() {
        val main = Trip.home()
        assertEquals(0, main.records().adapter!!.itemCount) // no trips yet: an empty list
        // The intents are taken so they do not linger. Trip 1 is the anchor plus 2 hops (1.04 km),
        // within the included distance, so it costs only the start price.
        shadowOf(trip(main, 3)).nextStartedActivity
        shadowOf(trip(main, 24)).nextStartedActivity // 11.98 km, into the long-distance band

        val list = main.records()
        val stored = runBlocking { AppPreferences.getInstance().getDataRepository().getRecords() }
        // Records come newest first, so stored.first() is the 24-fix trip.
        val args = Trip.args(Trip.mode(), stored.first().meterInfo!!.argsName!!)
        val step = args.mileagePrice * args.mileagePriceInterval / 1000
        // A long-distance jump adds the single band's extra per-km price to the normal one.
        val longStep = (args.mileagePrice + args.longDistancePrice.single().mileageExtPrice) * args.mileagePriceInterval / 1000
        // The long trip is 23 hops past its anchor. Hops 6 to 19 are 14 normal steps up to 10 km,
        // and hops 20 to 23 are 4 long-distance steps.
        assertEquals(listOf(args.startPrice + 14 * step + 4 * longStep, args.startPrice), stored.map { it.meterInfo!!.totalAmount })
        assertEquals(stored.map { money(it.meterInfo!!.totalAmount) }, listOf(list.row(0, R.id.tv_calculate_price), list.row(1, R.id.tv_calculate_price)))

        Trip.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = Screens.started(RecordDetailActivity::class.java)!!
        assertEquals(stored.first().id, intent.getLongExtra("record_id", 0))
        val detail = Trip.show(intent, RecordDetailActivity::class.java)
        val map = detail.findViewById<MapView>(R.id.map).map
        // Markers are added asynchronously, so the check waits for both the start and end markers.
        TestApp.await { map.markers.size == 2 }
        val info = stored.first().meterInfo!!
        assertEquals(money(info.totalAmount), Trip.text(detail, R.id.tv_total_amount))
        assertTrue(Trip.text(detail, R.id.tv_millage).contains(String.format(Locale.ROOT, "%.2f", info.totalMileage)))
        assertEquals(listOf("起始", "结束"), map.markers.map { it.title })
        assertEquals(1, map.polylines.size)

        Trip.click(detail, R.id.tv_total_amount)
        val changes = ShadowDialog.getLatestDialog() as PriceUpdateDialog
        // The price-change list holds the start price plus one row for each of the 18 jumps.
        assertEquals(1 + 18, changes.findViewById<RecyclerView>(R.id.content_layout)!!.adapter!!.itemCount)
        changes.dismiss()
        val breakdown = detail.findViewById<View>(R.id.cl_fee_detail)
        // The fee breakdown starts hidden, and each tap of the toggle flips its visibility.
        assertFalse(breakdown.isShown)
        Trip.click(detail, R.id.btn_show_fee_detail)
        assertTrue(breakdown.isShown)
        Trip.click(detail, R.id.btn_show_fee_detail)
        assertFalse(breakdown.isShown)
        assertTrue(detail.findViewById<View>(R.id.btn_wechat_pay).isShown)
        Trip.click(detail, R.id.btn_wechat_pay)
        val receipt = ShadowDialog.getLatestDialog() as QrCodeSettingsDialog
        // The receipt's amount text uses the same format resource, filled with the stored total.
        assertEquals(detail.getString(R.string.qrcode_dialog_total_amount_holder, info.totalAmount),
            Trip.text(receipt.findViewById<TextView>(R.id.tv_qr_code_total_amount)!!))
    }

    @Test
    fun anUnsavedTripIsOfferedForSavingAndThenListed() {
        val main = Trip.home()
        // With auto-save off, an ended trip is not stored until saving is chosen from the detail's
        // more menu.
        AppPreferences.settingsStore.autoSaveRecord = false
        val intent = shadowOf(trip(main, 3)).nextStartedActivity
        assertEquals(0, main.records().adapter!!.itemCount)

        val detail = Trip.show(intent, RecordDetailActivity::class.java)
        val more = detail.findViewById<CommonTitleBar>(R.id.title_bar).rightTextView
        assertEquals("更多", Trip.text(more))
        Trip.click(more)
        Trip.pick("保存记录")
        TestApp.await { ShadowToast.getTextOfLatestToast() == "保存成功！" }
        // A second passes so the list sees the new record when the tab reloads.
        Trip.wait(1)
        val list = main.records()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(Trip.text(detail, R.id.tv_total_amount), list.row(0, R.id.tv_calculate_price))
    }
}
