/*
 * Calls the app's Api from AppPreferences through BaseViewModel.request against a local stub
 * server, checking SMS login, an expired token and cash-out. request takes the call, a success
 * callback and an optional error callback. The tests record what reaches each callback and await
 * it, because answers arrive asynchronously.
 */
package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.error.AppException
import app.event.MessageType
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minebex.taximeter.comon.bus.observeEvent
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.data.db.bean.WalletRsp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.TestApp

/** The app's Api interfaces and its request helper against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * An anonymous subclass gives access to BaseViewModel's request helper without any screen.
     */
    private val viewModel = object : BaseViewModel() {}
    /**
     * A getter, so every use asks AppPreferences afresh after reset().
     */
    private val api get() = AppPreferences.getInstance().getTaxiApi()

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.serve()
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun smsCodeLogsInWithAMemberAndToken() {
        val user = TestApp.login("13800000002")
        assertEquals(StubServer.memberIdOf("13800000002"), user.userId)
        assertTrue(user.token.isNotEmpty())
    }

    @Test
    fun staleTokenEndsInTokenInvalid() {
        val user = TestApp.login()
        StubServer.expireToken(user.userId)
        val events = mutableListOf<Int>()
        // An owner fixed at RESUMED, so observeEvent delivers events without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        owner.observeEvent { events.add(it.key) }
        var answered = false
        viewModel.request({ api.getWallet(HashMap()) }, { answered = true }, { answered = true })
        TestApp.await { MessageType.TOKEN_INVALID.code in events }
        // An expired token raises a TOKEN_INVALID event instead of calling either the success or
        // the error callback.
        assertTrue(!answered)
    }

    @Test
    fun cashOutAboveTheBalanceIsRefusedAndOneWithinLowersIt() {
        val user = TestApp.login()
        StubServer.setBalance(user.userId, 5000)
        var refused: AppException? = null
        // 6000 against a balance of 5000 goes to the error callback, not the success one.
        viewModel.request({ api.submitCashOut(hashMapOf("accountType" to 1, "account" to "wx1", "amount" to 6000)) }, {}, { refused = it })
        TestApp.await { refused != null }
        assertTrue(refused!!.message!!.isNotEmpty())
        assertEquals(1002 to "余额不足", refused!!.code to refused!!.detail) // the server's code and detail reach the caller

        var done: Transactions? = null
        viewModel.request({ api.submitCashOut(hashMapOf("accountType" to 1, "account" to "wx1", "amount" to 3000)) }, { done = it })
        TestApp.await { done != null }
        var wallet: WalletRsp? = null
        viewModel.request({ api.getWallet(HashMap()) }, { wallet = it })
        TestApp.await { wallet != null }
        // 5000 minus the 3000 cashed out leaves 2000, and the new transaction, matched by its
        // number, is typed CASH_OUT.
        assertEquals(2000, wallet!!.wallet!!.balance)
        assertEquals("CASH_OUT", wallet!!.transactions!!.first { it.transactionNo == done!!.transactionNo }.transactionType)
    }
}
