/*
 * Exercises the mine tab and the screens it opens under Robolectric against a local stub server.
 * It covers profile and membership display, log-out and account deletion with their confirmations
 * and relaunch, settings switches, clearing records, agreement pages, and receipt codes on a
 * trip's detail. Screens are reached through Screens helpers and confirmations through answer,
 * with the main looper idled or awaited wherever the app works asynchronously. Relaunching ends
 * the process after starting the launcher, so exitRefused blocks that exit while the relaunch
 * runs, and assertRelaunched then finds the launcher intent among the started activities.
 */
package app.ui.mine

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import app.settings.ServerConfig
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import com.minonex.taximeter.app.ui.FragmentContainerActivity
import com.minonex.taximeter.app.ui.ModeMeterActivity
import com.minonex.taximeter.app.ui.QRCodeManageActivity
import com.minonex.taximeter.app.ui.RecordDetailActivity
import com.minonex.taximeter.app.ui.SplashActivity
import com.minonex.taximeter.app.ui.WebViewActivity
import com.minonex.taximeter.app.vo.MeterInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.Screens
import testsupport.Screens.click
import testsupport.Screens.texts
import testsupport.TestApp
import java.io.File
import java.security.Permission
import java.text.SimpleDateFormat
import java.util.Date

/** The mine tab: profile and membership, log out, delete account, settings, about, receipt codes. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * Getters, so each use reads the instance current after TestApp.reset.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = AppPreferences.getInstance().getDataRepository()

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.serve()
        // Robolectric recreates the screens over and over in a set night mode: these tests keep the
        // day mode the host starts in, stored as such
        AppPreferences.settingsStore.darkMode = false
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun profileShowsTheUserAndTheMembershipOfAPaidAnUnpaidAndAPermanentMember() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val date = { ms: Long -> SimpleDateFormat("yyyy-MM-dd").format(Date(ms)) }
        // Three expiries: one day past, 30 days ahead and about seven years ahead. The last is
        // expected as the permanent-member text instead of a date.
        val members = listOf(now - day to date(now - day), now + 30 * day to date(now + 30 * day), now + 7 * 365 * day to "永久会员")
        members.forEachIndexed { i, (expiry, shown) ->
            val user = TestApp.login("1390000000$i")
            // Each member logs in with its own phone and gets its expiry on the server before
            // mineTab is built, so the tab loads that value.
            StubServer.setMemberExpiry(user.userId, expiry)
            val mine = Screens.mineTab().second.requireView()
            val texts = texts(mine)
            // The expired and 30-day members, i 0 and 1, still see the buy button; the permanent
            // one, i 2, does not.
            assertTrue(texts.toString(), user.userName in texts && "会员到期：$shown" in texts)
            // a permanent member is offered no purchase
            assertEquals(i < 2, mine.findViewById<android.view.View>(R.id.btn_payment).isShown)
        }
    }

    @Test
    fun logOutAsksFirstThenClearsTheUserAndRelaunches() {
        TestApp.login()
        val mine = Screens.mineTab().second.requireView()
        click(mine, R.id.btn_logout)
        // Cancelling the confirmation leaves the user logged in.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(AppPreferences.userInfo.userId.isNotEmpty())
        Thread.sleep(650) // the row takes one tap per 600 ms
        click(mine, R.id.btn_logout)
        // Confirming logs out and relaunches; the relaunch's exit is refused so the JVM running
        // the tests survives.
        exitRefused { answer(DialogInterface.BUTTON_POSITIVE) }
        assertEquals("", AppPreferences.userInfo.userId)
        assertRelaunched()
    }

    @Test
    fun deleteAccountAsksFirstThenDeletesTheMemberAndRelaunches() {
        val user = TestApp.login()
        val mine = Screens.mineTab().second.requireView()
        click(mine, R.id.btn_delete_account)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(user.userId, AppPreferences.userInfo.userId)
        Thread.sleep(650)
        click(mine, R.id.btn_delete_account)
        exitRefused {
            answer(DialogInterface.BUTTON_POSITIVE)
            // Deletion waits on the server, so the cleared local user is awaited inside the block,
            // while exits are still refused.
            TestApp.await { AppPreferences.userInfo.userId.isEmpty() }
        }
        assertEquals("", AppPreferences.userInfo.userId)
        // The server no longer knows the phone, so the member itself was deleted, not only the
        // local session.
        assertNull(StubServer.memberIdOf(user.phone!!))
        assertRelaunched()
    }

    @Test
    fun autoOpenSwitchOpensTheLastMeterAtTheNextStartAndNightSwitchAppliesNightMode() {
        TestApp.login()
        click(Screens.mineTab().second.requireView(), R.id.btn_setting)
        val settings = Screens.open<FragmentContainerActivity>()
        val autoOpen = settings.findViewById<SwitchCompat>(R.id.sw_auto_open_last_meter)
        assertFalse(autoOpen.isChecked)
        assertNull(Screens.started(ModeMeterActivity::class.java))
        // The switch is stored at once. reset() then stands for the next start, after which
        // opening the tab must start the meter activity with the last used mode id.
        autoOpen.performClick()
        // the next start
        TestApp.reset()
        Screens.mineTab()
        assertEquals(AppSettings.lastUseModeId, Screens.started(ModeMeterActivity::class.java)?.getStringExtra("mode_id"))
        // The settings activity is rebuilt from its own intent to prove the switch reads back its
        // stored state.
        val again = Robolectric.buildActivity(FragmentContainerActivity::class.java, settings.intent).setup().get()
        assertTrue(again.findViewById<SwitchCompat>(R.id.sw_auto_open_last_meter).isChecked)

        // the screens' recreation in the new mode, queued on the looper, fails under Robolectric (closing a dialog's
        // window), so the test ends before it runs
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // the stored day mode, as the start applies it
        // Each pass toggles night mode to the listed value. Clicking the voice switch between the
        // checks proves that an unrelated switch leaves the night mode as it is.
        for (mode in listOf(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO)) {
            again.findViewById<SwitchCompat>(R.id.switch_dark_enable).performClick()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            again.findViewById<SwitchCompat>(R.id.sw_enable_voice).performClick()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun clearRecordsAsksThenEmptiesTheRecordsTab() {
        val user = TestApp.login()
        // One stored trip for this user, so the records tab holds a row before clearing.
        runBlocking { repository.insert(MeterRecordItem(user.userId, MeterInfo(totalAmount = 16.0), "2026-12-15")) }
        val (main, mine) = Screens.mineTab()
        // The records list lives in a sibling fragment in the main activity; its count is awaited
        // because the list loads asynchronously.
        val records = main.get().supportFragmentManager.fragments.filterIsInstance<RecordListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv)
        TestApp.await { records.adapter?.itemCount == 1 }
        click(mine.requireView(), R.id.btn_setting)
        click(Screens.open<FragmentContainerActivity>().window.decorView, R.id.btn_clear_record)
        answer(DialogInterface.BUTTON_POSITIVE)
        TestApp.await { records.adapter?.itemCount == 0 }
        assertEquals("清除成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAgreementOpensItsPage() {
        TestApp.login()
        click(Screens.mineTab().second.requireView(), R.id.btn_about_us)
        click(Screens.open<FragmentContainerActivity>().window.decorView, R.id.btn_privacy_policy)
        val page = Screens.open<WebViewActivity>()
        // The page loads the server base URL plus the policy path, and its heading text appears in
        // the decor view.
        assertEquals(ServerConfig.baseUrl + "/taximeter/user_privacy_policy", shadowOf(page.binding.webView).lastLoadedUrl)
        assertTrue("隐私政策" in texts(page.window.decorView))
    }

    @Test
    fun aPickedReceiptCodeIsShownWithTheFareAndItsAbsenceIsSaid() {
        val user = TestApp.login()
        val trip = runBlocking { repository.insert(MeterRecordItem(user.userId, MeterInfo(totalAmount = 23.5), "2026-12-15")) }
        val (main, mine) = Screens.mineTab()
        RecordDetailActivity.startActivity(main.get(), trip)
        val detail = Screens.open<RecordDetailActivity>()
        detail.binding.btnWechatPay.performClick()
        ShadowLooper.idleMainLooper()
        val empty = ShadowDialog.getLatestDialog()
        // With no code stored, the dialog shows the empty tip and keeps the image view hidden.
        assertTrue(app.getString(R.string.qr_code_img_empty_tip) in texts(empty.window!!.decorView))
        assertFalse(empty.findViewById<ImageView>(R.id.iv_code_img).isShown)
        empty.dismiss()

        click(mine.requireView(), R.id.btn_qr_code)
        val manage = Screens.open<QRCodeManageActivity>()
        manage.binding.ivQrCode.performClick()
        val picked = File(app.cacheDir, "code.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Clicking the image started a picker for result; receiveResult answers that very intent
        // with a 40 × 40 PNG written to the cache, given as a file URI.
        shadowOf(manage).receiveResult(shadowOf(manage).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picked)))
        TestApp.await { manage.binding.ivQrCode.drawable != null }

        // Waits out the same click throttle before opening the pay dialog again.
        Thread.sleep(650)
        detail.binding.btnWechatPay.performClick()
        ShadowLooper.idleMainLooper()
        val shown = ShadowDialog.getLatestDialog()
        val texts = texts(shown.window!!.decorView)
        assertTrue(shown.findViewById<ImageView>(R.id.iv_code_img).run { isShown && drawable != null })
        // The 23.5 fare is expected with two decimals, as 23.50, and the empty tip must be gone.
        assertTrue(texts.toString(), "应收：23.50元" in texts && app.getString(R.string.qr_code_img_empty_tip) !in texts)
    }

    /** Answers the confirmation the app shows with [button]. */
    private fun answer(button: Int) {
        // Idling first lets the dialog appear; idling after lets the button's handling run before
        // the caller asserts.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The launcher's screen was asked for on a cleared task, the way AppUtils.relaunchApp does it. */
    private fun assertRelaunched() {
        val started = shadowOf(app)
        var intent = started.nextStartedActivity
        // Skips intents started earlier until the splash activity's. That one must carry
        // FLAG_ACTIVITY_CLEAR_TASK, and reaching null means no relaunch was recorded.
        while (intent != null && intent.component?.className != SplashActivity::class.java.name) intent = started.nextStartedActivity
        assertTrue(intent != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** AppUtils.relaunchApp(true) ends the process after asking for the launcher; here that exit is refused. */
    private fun exitRefused(block: () -> Unit) {
        // The manager permits every check but exit, which throws; runCatching absorbs that
        // exception, and the finally removes the manager whatever block does.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit refused")
        })
        try {
            runCatching(block)
        } finally {
            System.setSecurityManager(null)
        }
    }
}
