/*
 * Exercises the pricing-mode screens under Robolectric against a stub server, starting each test
 * reset, served and logged in. Most tests open MainActivity and wait until its mode list holds
 * four rows. They then tap a row's detail or edit button and build ModeEditeActivity from the
 * intent that tap started. Card reads first wait for the args list to fill. Values are changed by
 * firing a rule line's clickable spans in text order and typing into the bottom input dialog.
 * Results are checked on screen, after a reopen, through the server's mode list, or through the
 * repository and the home list.
 */
package com.minonex.taximeter.app.ui

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BottomInputDialog
import app.dialog.OneAdapterDialog
import app.extensions.gson
import app.meter.util.MeterArgsRenderer
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.Screens.find
import testsupport.Screens.idleUntil
import testsupport.Screens.rows
import testsupport.TestApp

/** Viewing, editing and copying pricing modes, from the home tab's rows. */
@RunWith(RobolectricTestRunner::class)
class ModeScreensTest {

    /**
     * A getter, so the repository is looked up on every use, after setUp has reset the app and
     * logged in, rather than once when the test class is built.
     */
    private val repository get() = AppPreferences.getInstance().getDataRepository()

    /**
     * The order matters: app state is cleared first, then the stub server is started, then the
     * login runs, so every test starts from the same signed-in state.
     */
    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.serve()
        TestApp.login()
    }

    /**
     * Stops the stub server after each test so the next setUp starts a fresh one.
     */
    @After
    fun tearDown() = StubServer.stop()

    /**
     * The built-in mode opens read-only. The card order is day, night, and a waiting-time card
     * third, as the asserted texts show.
     */
    @Test
    fun homeTabDetailShowsEachPeriodAndTheCurrentOne() {
        val screen = open(homeTab(), "杭州市出租车", R.id.btn_detail)
        // The default of true means a missing extra fails the check, so the detail button must
        // pass editable=false explicitly.
        assertFalse(screen.intent.getBooleanExtra("editable", true))
        val cards = cards(screen)
        assertEquals(4, cards.size)
        assertEquals("11.0 元，包含 3.0 公里，", text(cards[0], R.id.tv_starting_fee_rule))
        assertEquals("2.5 元/公里，每 500 米跳一次表", text(cards[0], R.id.tv_mileage_fee_rule))
        assertEquals("时间: 23:00~05:00", text(cards[1], R.id.tv_args_time))
        // The long-distance rule is a ViewGroup, so its text is read from its first child
        // TextView.
        assertEquals("第 10.0 公里开始，加收 1.5 元/公里，候时费每次跳表加收 0.0 元",
            (cards[1].findViewById<ViewGroup>(R.id.tv_long_distance_fee_rule).getChildAt(0) as TextView).text.toString())
        assertEquals("时速低于 12 km/h，第 0 秒开始计费，每 60 秒跳一次表，每次收 1.0 元", text(cards[2], R.id.tv_waiting_time_fee_rule))
        // This title action is the copy into a user mode that the last test follows through.
        assertEquals("设为自定义", titleBar(screen).rightTextView.text.toString())
        // read-only: a rule value does not open for editing
        clickSpan(cards[0], R.id.tv_starting_fee_rule, 0)
        assertEquals(screen.getString(R.string.no_editable_sys_mode_args), ShadowToast.getTextOfLatestToast())

        // the mode detail screen (head button of the estimate screens) marks the period in force now
        val detail = Robolectric.buildActivity(ModeDetailActivity::class.java, Intent().putExtra("mode_id", "a1")).setup().get()
        // resolve picks the period in force now, and its ordinal is taken as a card index. For
        // ordinal 1 the expected flags are [false, true, false, false], so exactly one card shows
        // the current mark.
        val current = MeterArgsRenderer.resolve(runBlocking { repository.findModeById("a1")!! }).ordinal
        assertEquals(List(4) { it == current }, cards(detail).map { it.findViewById<View>(R.id.tv_args_current).visibility == View.VISIBLE })
    }

    @Test
    fun editedValueTimeAndNameAreSavedAndUploaded() {
        // User modes are listed with the （自定） suffix after their name.
        val screen = open(homeTab(), "自定义1（自定）", R.id.btn_edit)
        var cards = cards(screen)
        // Span 0 of the starting-fee line is the start price, and 15 replaces it.
        clickSpan(cards[0], R.id.tv_starting_fee_rule, 0)
        input("15")
        // Span 0 of the time line opens a picker for the begin time, so 22:30 replaces 23:00 and
        // the end time stays.
        clickSpan(cards[1], R.id.tv_args_time, 0)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(22, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Tapping the title centre opens the same input dialog for the name, and the title then
        // shows the name with the suffix.
        titleBar(screen).centerTextView.performClick()
        input("我的模式")
        cards = cards(screen)
        assertEquals("15.0 元，包含 3.0 公里，", text(cards[0], R.id.tv_starting_fee_rule))
        assertEquals("时间: 22:30~05:00", text(cards[1], R.id.tv_args_time))
        assertEquals("我的模式（自定）", titleBar(screen).centerTextView.text.toString())

        // Saving asks for confirmation first, then shows a success toast and finishes the screen.
        titleBar(screen).rightTextView.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.alert_save_success), ShadowToast.getTextOfLatestToast())

        // Rebuilding from the same intent reloads the mode from storage, so these checks prove the
        // edits were persisted and not just kept in the views.
        val reopened = Robolectric.buildActivity(ModeEditeActivity::class.java, screen.intent).setup().get()
        assertEquals("15.0 元，包含 3.0 公里，", text(cards(reopened)[0], R.id.tv_starting_fee_rule))
        assertEquals("时间: 22:30~05:00", text(cards(reopened)[1], R.id.tv_args_time))
        assertEquals("我的模式（自定）", titleBar(reopened).centerTextView.text.toString())
        var uploaded: ModeItem? = null
        // The upload runs in the background, so the server's list is polled until the entry for
        // argId u1 appears; its argJson is parsed back into a ModeItem with gson.
        idleUntil {
            uploaded = runBlocking { AppPreferences.getInstance().getTaxiApi().getModeArgWithMemberId(hashMapOf()) }
                .data?.list?.firstOrNull { it.argId == "u1" }?.let { gson.fromJson(it.argJson, ModeItem::class.java) }
            uploaded != null
        }
        // The start price is read from the day args and the begin time from the night args, since
        // those are the cards that were edited.
        assertEquals(Triple("我的模式", 15.0, "22:30"), uploaded!!.run { Triple(modeName, dayArgs!!.startPrice, nightArgs!!.beginTime) })
    }

    @Test
    fun zeroOrEmptyValueIsRefused() {
        // Opened straight by id with editable=true, without going through the home list.
        val screen = Robolectric.buildActivity(ModeEditeActivity::class.java,
            Intent().putExtra("mode_id", "u1").putExtra("editable", true)).setup().get()
        val day = cards(screen)[0]
        clickSpan(day, R.id.tv_starting_fee_rule, 0)
        // A zero start price is refused with a toast naming the field.
        input("0")
        assertEquals("起步价必须大于0", ShadowToast.getTextOfLatestToast())
        // Span 1 of the mileage line is the 500 m jump interval, not the per-km price at span 0.
        clickSpan(day, R.id.tv_mileage_fee_rule, 1)
        // Empty input only closes the dialog, and no toast is checked.
        input("")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        clickSpan(day, R.id.tv_mileage_fee_rule, 1)
        input("0")
        assertEquals("里程费跳表间隔必须大于0", ShadowToast.getTextOfLatestToast())
        // Both refused values left the stored 10.0 and 2.0/500 in place.
        assertEquals("10.0 元，包含 3.0 公里，", text(cards(screen)[0], R.id.tv_starting_fee_rule))
        assertEquals("2.0 元/公里，每 500 米跳一次表", text(cards(screen)[0], R.id.tv_mileage_fee_rule))
    }

    @Test
    fun builtInModeCopiedIntoAUserModeShowsUnderTheUsersModes() {
        val home = homeTab()
        val screen = open(home, "杭州市出租车", R.id.btn_detail)
        // The copy action lists the three user slots, and picking row 1 writes the copy into u2.
        titleBar(screen).rightTextView.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is OneAdapterDialog }
        val dialog = ShadowDialog.getLatestDialog() as OneAdapterDialog
        assertEquals(listOf("自定义1（自定）", "自定义2（自定）", "自定义3（自定）"), dialog.datas)
        rows(dialog.findViewById<View>(R.id.rv) as RecyclerView)[1].performClick()
        idleUntil { screen.isFinishing }
        val copy = runBlocking { repository.getAllUserModes() }.first { it.modeId == "u2" }
        // The copy keeps the built-in mode's name and values (night start price 13.0); the home
        // list adds the suffix once it refreshes.
        assertEquals("杭州市出租车" to 13.0, copy.modeName to copy.nightArgs!!.startPrice)
        idleUntil { "杭州市出租车（自定）" in rowNames(home) }
    }

    /** MainActivity with its first tab, the mode list, filled. */
    private fun homeTab(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { home -> idleUntil { rowNames(home).size == 4 } }

    /**
     * Row names are read from each row's detail button label, which is also how open finds a row
     * by name.
     */
    private fun rowNames(home: Activity) = rows(home.findViewById(R.id.rv_city_modes)).map { text(it, R.id.btn_detail) }

    /** Taps the button of the row named [name] on the home tab and starts the screen it opens, once it shows the mode. */
    private fun open(home: Activity, name: String, button: Int): ModeEditeActivity {
        // The tap only records the started intent, so the screen is built here from
        // nextStartedActivity. Calling cards on it makes open return only after the mode has been
        // shown.
        rows(home.findViewById(R.id.rv_city_modes)).first { text(it, R.id.btn_detail) == name }.findViewById<View>(button).performClick()
        return Robolectric.buildActivity(ModeEditeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .also { cards(it) }
    }

    private fun cards(screen: Activity): List<View> {
        // The args list fills asynchronously, so cards waits for at least one row before reading
        // them.
        idleUntil { rows(screen.findViewById(R.id.rv_args)).isNotEmpty() }
        return rows(screen.findViewById(R.id.rv_args))
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun titleBar(screen: Activity) = screen.findViewById<CommonTitleBar>(R.id.title_bar)

    /** Taps the [index]th value of a rule line, as the user taps its highlighted number. */
    private fun clickSpan(card: View, id: Int, index: Int) {
        val view = card.findViewById<TextView>(id)
        val text = view.text as Spanned
        // getSpans is sorted by span start so that index counts values from the left of the line,
        // for example 0 for the price and 1 for the interval.
        text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }[index].onClick(view)
        // The condition always holds, so the call is used only for the idling it does before the
        // next step.
        idleUntil { true }
    }

    /** Types [value] into the open input dialog and confirms it. */
    private fun input(value: String) {
        // The dialog opens after the span's click work runs, so input waits until a
        // BottomInputDialog is showing before typing.
        idleUntil { (ShadowDialog.getLatestDialog() as? BottomInputDialog)?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        find(root, EditText::class.java).setText(value)
        // The confirm button is found by its label in the dialog's decor view rather than by id.
        find(root, TextView::class.java) { it.text.toString() == "确定" }.performClick()
        idleUntil { true }
    }
}
