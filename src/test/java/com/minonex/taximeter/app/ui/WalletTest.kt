/*
 * Drives the wallet screens end to end against StubServer through the app's own code. Each test
 * signs in through TestApp and seeds the server's balance, transactions or invites. It then taps
 * through from the mine tab with Screens, waiting with TestApp.await while the app's requests run
 * off the main thread. Amounts given to StubServer are in hundredths and show divided by 100 with
 * two decimals. WeChatStandIn keeps static state, so setUp clears its last request and tearDown
 * marks it uninstalled again.
 */
package com.minonex.taximeter.app.ui

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.settings.ServerConfig
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.Screens
import testsupport.Screens.click
import testsupport.Screens.texts
import testsupport.TestApp
import java.util.concurrent.TimeUnit

/** The wallet, cash out and its history, and the invitees with the invite link, from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.serve()
        // Cleared so that a share sent in an earlier test cannot satisfy this test's checks.
        WeChatStandIn.lastRequest = null
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // installed is static, so it goes back off for the next test, whose share check expects
        // WeChat to be missing.
        WeChatStandIn.installed = false
    }

    @Test
    fun walletShowsTheBalanceAndItsTransactions() {
        val user = TestApp.login()
        StubServer.setBalance(user.userId, 5000)
        StubServer.addTransaction(user.userId, "INVITE_REWARD", 1250)
        click(Screens.mineTab().second.requireView(), R.id.btn_wallet)
        val wallet = Screens.open<WalletActivity>()
        TestApp.await { wallet.binding.recyclerView.adapter!!.itemCount == 1 }
        val texts = texts(wallet.window.decorView)
        // The balance of 5000 plus the 1250 reward shows as 62.50, so the shown balance is
        // expected to include the transaction, whose row reads +12.50.
        assertTrue(texts.toString(), "余额：62.50元" in texts && "+12.50元" in texts)
    }

    @Test
    fun cashOutRefusesEachMistakeAndAValidOneLowersTheBalanceAndIsInTheHistory() {
        val user = TestApp.login()
        StubServer.setBalance(user.userId, 5000)
        click(Screens.mineTab().second.requireView(), R.id.btn_wallet)
        val walletScreen = Screens.start<WalletActivity>()
        val wallet = walletScreen.get()
        TestApp.await { "余额：50.00元" in texts(wallet.window.decorView) }
        wallet.binding.btnCashOut.performClick()
        // Robolectric does not move the wallet through its lifecycle when another screen opens, so
        // it is paused here by hand; the later resume is what the test relies on to see the new
        // balance.
        walletScreen.pause()
        val cashOut = Screens.open<CashOutActivity>()
        // Each case gives an amount, an account and the toast expected: 5 and a lone dot fall
        // under the 10 minimum, 60 is above the 50.00 balance, and an empty account or amount is
        // refused.
        val refusals = listOf(
            Triple("5", "wx_driver", "最低提现金额为10元，请修改金额后再试"),
            Triple(".", "wx_driver", "最低提现金额为10元，请修改金额后再试"),
            Triple("60", "wx_driver", "大于可提现金额，请修改金额后再试"),
            Triple("20", "", "请输入提现账号"),
            Triple("", "wx_driver", "请输入提现金额"),
        )
        // The valid 20 goes last and has no toast to check; its success is the alert checked
        // below.
        for ((amount, account, message) in refusals + Triple("20", "wx_driver", null)) {
            cashOut.binding.amountEdit.setText(amount)
            cashOut.binding.wxAccountEdit.setText(account)
            Thread.sleep(650) // the button takes one tap per 600 ms
            cashOut.binding.btnSubmit.performClick()
            // Runs the toast the tap posted, so the latest toast belongs to this case.
            ShadowLooper.idleMainLooper()
            if (message != null) assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        val accepted = "您的提现申请已提交成功!，预计48小时内到账，请您耐心等待。"
        TestApp.await { Trip.alerted(accepted) } // the home tab's location alert may have come up last
        Trip.alert { it == accepted }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Moves the clock on 300 ms so that delayed work can run before the screen is expected to
        // be finishing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(cashOut.isFinishing)

        walletScreen.resume()
        // 50.00 less the accepted 20.00 leaves 30.00.
        TestApp.await { "余额：30.00元" in texts(wallet.window.decorView) }
        // Waits past the 600 ms tap window again before the second tap on the wallet's button.
        Thread.sleep(650)
        wallet.binding.btnCashOut.performClick()
        // The right text of the cash-out screen's title bar leads to the history.
        Screens.open<CashOutActivity>().binding.titleBar.rightTextView.performClick()
        val history = Screens.open<CashOutRecordActivity>()
        TestApp.await { history.binding.recyclerView.adapter!!.itemCount == 1 } // the refused ones never reached the server
        assertTrue("提现金额：20.00" in texts(history.binding.recyclerView))
    }

    @Test
    fun inviteesListsTheInvitesAndSharingSendsTheInviteLinkToWeChat() {
        // The friend signs in first so that it has a user id; the second login leaves the main
        // user in AppPreferences.
        val friend = TestApp.login("13800000002")
        val user = TestApp.login()
        StubServer.addInvite(user.userId, friend.userId, true)
        StubServer.addInvite(user.userId, "10999", false)
        click(Screens.mineTab().second.requireView(), R.id.btn_invite)
        // The invite tap is expected to fill in the invite code, from which the share URL below is
        // built.
        TestApp.await { AppPreferences.userInfo.inviteCode != null }
        val invitees = Screens.open<InviteesActivity>()
        val list = invitees.findViewById<RecyclerView>(R.id.rv)
        TestApp.await { list.adapter!!.itemCount == 2 }
        assertTrue(texts(list).containsAll(listOf(friend.userId, "10999")))

        invitees.binding.titleBar.rightTextView.performClick()
        ShadowLooper.idleMainLooper()
        // With WeChat not installed, sharing stops at a toast and sends no request.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast())
        assertNull(WeChatStandIn.lastRequest)
        WeChatStandIn.installed = true
        invitees.binding.titleBar.rightTextView.performClick()
        val share = WeChatStandIn.lastRequest as SendMessageToWX.Req
        assertEquals(ServerConfig.baseUrl + "/taximeter/invite/" + AppPreferences.userInfo.inviteCode, share.message!!.mediaObject!!.webpageUrl)
        // The WeChat entry screen that the share started is expected to finish at once.
        assertTrue(Screens.open<WXEntryActivity>().isFinishing)
    }
}
