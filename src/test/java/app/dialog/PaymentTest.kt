/*
 * Drives membership purchase end to end under Robolectric against a local stub server. The mine
 * tab's buy button opens a payment dialog, and paying creates an order on the server. It then
 * either sends a PayReq through WeChatStandIn or, for device login, opens a QR page of that order,
 * and a paid order extends the membership shown on the tab. Each test starts from a reset, served
 * and logged-in app with no recorded pay request. tearDown stops the server and puts login back to
 * phone.
 */
package app.dialog

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import app.settings.LoginType
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.minonex.taximeter.R
import com.minonex.taximeter.app.ui.FragmentContainerActivity
import com.minonex.taximeter.app.ui.QRCodePayActivity
import com.minonex.taximeter.app.ui.WebViewActivity
import com.minonex.taximeter.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
import testsupport.Screens
import testsupport.Screens.click
import testsupport.Screens.texts
import testsupport.TestApp
import java.text.SimpleDateFormat
import java.util.Calendar

/** Buying membership from the mine tab (WeChat app pay and QR pay), and the free-VIP page. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.serve()
        TestApp.login()
        // Cleared because the awaits below wait for this to become non-null; a request left over
        // from an earlier test would satisfy them at once.
        WeChatStandIn.lastRequest = null
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // loginType outlives the test, so the device-login case is undone here.
        AppSettings.loginType = LoginType.PHONE
    }

    /** The buy button's dialog, once it lists its goods. */
    private fun payDialog(mine: View): BottomPaymentDialog {
        // The dialog is shown via the main looper after the click and its goods arrive
        // asynchronously, so the looper is idled and the adapter awaited before returning.
        click(mine, R.id.btn_payment)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as BottomPaymentDialog
        TestApp.await { dialog.binding.rv.adapter != null }
        return dialog
    }

    /**
     * single fails if the tab shows no membership line or more than one.
     */
    private fun membership(mine: View) = texts(mine).single { it.startsWith("会员到期：") }

    /** The membership text once one month is added from today. */
    private fun oneMonthOn() = "会员到期：" + SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time)

    @Test
    fun theDialogListsTheEnabledGoodsAndAnUnpaidOrderLeavesTheMembership() {
        val mine = Screens.mineTab().second.requireView()
        val before = membership(mine)
        val dialog = payDialog(mine)
        // the stand-in's four goods, one of them disabled
        val goods = texts(dialog.binding.rv)
        // An itemCount of 3 proves the disabled goods never reach the adapter, rather than being
        // hidden inside a row.
        assertEquals(goods.toString(), 3, dialog.binding.rv.adapter!!.itemCount)
        assertTrue(goods.toString(), listOf("19.9", "49.9", "168").all { fee -> goods.any { fee in it } })
        val titles = Screens.rows(dialog.binding.rv).map { it.findViewById<TextView>(R.id.tv_payment_type_title).text.toString() }
        assertEquals(listOf("月度会员", "季度会员", "年度会员"), titles) // each card is titled by its goods' description
        dialog.binding.btnMemberAgreement.performClick()
        assertEquals("/taximeter/member_agreement", Screens.started(WebViewActivity::class.java)!!.getStringExtra("web_url"))
        dialog.binding.btnPay.performClick()
        TestApp.await { WeChatStandIn.lastRequest != null }
        val order = StubServer.orders().single()
        // The prepay id handed to the pay SDK is derived from the server's order number, tying the
        // request to the one order this click created.
        assertEquals("wx" + order.orderNo, (WeChatStandIn.lastRequest as PayReq).prepayId)
        // With no answer queued, the result activity reports a cancel; the order must stay CREATE
        // and the membership text unchanged.
        Screens.open<WXPayEntryActivity>()
        TestApp.await { ShadowToast.getTextOfLatestToast() == "支付取消！" }
        assertEquals("CREATE", StubServer.orders().single().state)
        assertEquals(before, membership(mine))
    }

    @Test
    fun anOrderMarkedPaidEndsInSuccessAndTheNewMembershipTime() {
        val mine = Screens.mineTab().second.requireView()
        // Queues ERR_OK as the answer to the next pay request, so the result activity reports
        // success.
        WeChatStandIn.answerNextPayWith(BaseResp.ErrCode.ERR_OK)
        payDialog(mine).binding.btnPay.performClick()
        TestApp.await { WeChatStandIn.lastRequest != null }
        // The order is marked paid on the server before the result activity opens, so both the
        // success toast and the new expiry reflect a paid order.
        StubServer.markOrderPaid(StubServer.orders().single().orderNo)
        Screens.open<WXPayEntryActivity>()
        TestApp.await { ShadowToast.getTextOfLatestToast() == "支付成功！" }
        TestApp.await { membership(mine) == oneMonthOn() }
    }

    @Test
    fun deviceLoginPaysByAQrCodeOfTheOrderAndReportsItPaid() {
        // Device login switches payment from the app SDK to a page showing a QR code of the order.
        AppSettings.loginType = LoginType.DEVICE
        val mine = Screens.mineTab().second.requireView()
        payDialog(mine).binding.btnPay.performClick()
        val page = Screens.open<QRCodePayActivity>()
        TestApp.await { page.binding.qrcodeImage.drawable != null }
        val bitmap = (page.binding.qrcodeImage.drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, the layout RGBLuminanceSource expects, so the QR
        // content itself is decoded and compared rather than just checking that an image exists.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        val order = StubServer.orders().single()
        assertEquals("wx_qrcode", order.channel)
        assertEquals("weixin://wxpay/bizpayurl?pr=" + order.orderNo, text)

        StubServer.markOrderPaid(order.orderNo)
        // The 10 000 ms wait covers two rounds of the page's 5 s polling.
        TestApp.await(10_000) { ShadowToast.getTextOfLatestToast() == "支付成功！" } // the page asks every 5 s
        TestApp.await { membership(mine) == oneMonthOn() }
        // Advancing the main looper one second lets a finish posted with a delay run before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(page.isFinishing)
    }

    @Test
    fun freeVipPageShowsItsTwoCardsAndATapOpensTheQqGroup() {
        click(Screens.mineTab().second.requireView(), R.id.btn_get_vip)
        val page = Screens.open<FragmentContainerActivity>()
        val cards = page.findViewById<RecyclerView>(R.id.rv)
        val texts = texts(cards)
        assertTrue(texts.toString(), "城市数据更新" in texts && "城市数据新增" in texts)
        cards.getChildAt(1).performClick()
        // Only the started intent's URI scheme is checked, not which group it names.
        assertEquals("mqqopensdkapi", shadowOf(page).nextStartedActivity.data!!.scheme)
    }
}
