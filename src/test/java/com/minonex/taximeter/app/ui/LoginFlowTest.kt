/*
 * Launches the app with no stored user, which lands on LoginActivity, and drives that screen
 * through its binding. It checks the privacy dialog, the input validation toasts, SMS-code login
 * against StubServer, the agreement link page and the hidden developer screen. setUp keeps the
 * server's base URL so a loaded page can be matched and fetched. clickLogin sleeps past the
 * button's click guard, clicks, runs the main looper and returns the newest toast, so the checks
 * go in the order the screen validates.
 */
package com.minonex.taximeter.app.ui

import android.widget.RadioButton
import app.databinding.LoginBinding
import app.dialog.PrivacyPolicyDialog
import app.settings.AgreementType
import app.settings.AppSettings
import app.settings.DebugSettings
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.TestApp
import java.net.URL

/** From the launcher with no stored user: the login screen and what it leads to. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private val phone = "13800000003"
    private lateinit var baseUrl: String
    private lateinit var login: LoginActivity
    /**
     * Cast because the activity exposes its binding under a more general type.
     */
    private val binding get() = login.binding as LoginBinding

    @Before
    fun setUp() {
        TestApp.reset()
        baseUrl = TestApp.serve()
        login = TestApp.launch() as LoginActivity
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun type(phoneText: String, code: String) {
        binding.phoneEdit.setText(phoneText)
        binding.codeEdit.setText(code)
    }

    private fun clickLogin(): String? {
        Thread.sleep(610) // the button takes one click per 600 ms
        binding.tvLogin.performClick()
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun noUserOpensLoginWithThePrivacyDialogUntilAccepted() {
        // The privacy dialog is already showing straight after launch.
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        assertTrue(dialog.isShowing)
        assertFalse(AppSettings.userAgreed)
        // Confirming records the agreement and closes the dialog.
        dialog.findViewById<android.view.View>(R.id.btn_confirm)!!.performClick()
        assertTrue(AppSettings.userAgreed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun eachMistakeHasItsMessageAndSendsNothing() {
        // A seven-digit number fails the phone check both on the SMS button and on login.
        type("1380000", "1234")
        binding.tvGetSms.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast())
        assertEquals("手机号有误", clickLogin())
        type(phone, "123")
        // With a valid phone, a three-digit code is the next check to fail.
        assertEquals("验证码有误", clickLogin())
        type(phone, "1234")
        // With phone and code valid, the unticked agreement box is what blocks login.
        assertEquals("请阅读并同意《用户协议》《隐私政策》《法律声明》", clickLogin())
        // No SMS code was recorded and no member was created, so none of the mistakes reached the
        // server.
        assertNull(StubServer.lastSmsCode(phone))
        assertNull(StubServer.memberIdOf(phone))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun theStandInsCodeLogsInAndOpensMain() {
        // The code is left empty: requesting an SMS needs only the phone number.
        type(phone, "")
        binding.tvGetSms.performClick()
        // Waits both for the server to record a code and for the SMS button to be disabled after
        // sending.
        TestApp.await { StubServer.lastSmsCode(phone) != null && !binding.tvGetSms.isEnabled }
        type(phone, StubServer.lastSmsCode(phone)!!)
        binding.checkBox.isChecked = true
        clickLogin()
        // Login finishes asynchronously, so the test waits for the next activity to be started.
        TestApp.await { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The stored user id must be the member id the server assigned to this phone.
        assertEquals(StubServer.memberIdOf(phone), AppPreferences.userInfo.userId)
        assertTrue(AppPreferences.userInfo.token.isNotEmpty())
    }

    @Test
    fun anAgreementLinkLoadsItsPage() {
        binding.btnServiceAgreement.performClick()
        // Opens the page from the Intent the link started.
        val page = TestApp.open(shadowOf(login).nextStartedActivity) as WebViewActivity
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        // The page address is the server's base URL plus the agreement's path, so the page is
        // served locally.
        assertEquals(baseUrl + AgreementType.USER_SERVICES_AGREEMENT.path, url)
        assertEquals("用户协议", page.binding.titleBar.centerTextView.text)
        // The page is fetched over HTTP to confirm the server returns the agreement itself.
        assertTrue(URL(url).readText().contains("<title>用户服务协议</title>"))
    }

    @Test
    fun fiveQuickTapsOpenTheDeveloperScreenWhoseSwitchesAreKept() {
        // Four taps start nothing; the fifth opens the screen.
        repeat(4) { binding.btnDebug.performClick() }
        assertNull(shadowOf(login).nextStartedActivity)
        binding.btnDebug.performClick()
        val intent = shadowOf(login).nextStartedActivity
        val advance = TestApp.open(intent) as AdvanceActivity
        assertFalse(DebugSettings.isMockGPS)
        advance.binding.cbMockLocation.performClick()
        advance.findViewById<RadioButton>(R.id.rb_network).performClick()
        assertTrue(DebugSettings.isMockGPS)
        // Opening the same Intent again shows the switches as they were stored, not their
        // defaults.
        val again = TestApp.open(intent) as AdvanceActivity
        assertTrue(again.binding.cbMockLocation.isChecked)
        assertTrue(again.findViewById<RadioButton>(R.id.rb_network).isChecked)
    }
}
