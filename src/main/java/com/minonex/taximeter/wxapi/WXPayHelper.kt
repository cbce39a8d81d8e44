/*
 * Starts WeChat payments and web-page shares through one lazily created SDK client. openWechatPay
 * copies the server's signed order fields into a PayReq and hands it to WeChat. The outcome comes
 * back later in WXPayEntryActivity, not through this class.
 */
package com.minonex.taximeter.wxapi

import android.graphics.Bitmap
import app.meter.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayHelper {
    /**
     * Set by openWechatPay so the caller can match the later pay result to its order.
     */
    var orderNo: String? = null

    private val TAG = WXPayHelper::class.java.simpleName

    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID") }

    /**
     * 微信支付
     */
    fun openWechatPay(response: HashMap<String, String>) {
        // A missing key gives null, both here and in every PayReq field below.
        orderNo = response["orderNo"]
        val req = PayReq()

        req.appId = response["appId"]
        // The server's "package" key goes into packageValue.
        req.packageValue = response["package"]
        req.partnerId = response["partnerId"]
        req.prepayId = response["prepayId"]
        req.nonceStr = response["nonceStr"]
        req.timeStamp = response["timeStamp"]
        req.sign = response["sign"]

        // The boolean returned by sendReq is ignored.
        api.sendReq(req)
    }

    fun shareWeb(
        webpageUrl: String?,
        title: String? = "给您推荐一款超好用的出租车计价软件，免费领取15天会员",
        description: String? = "内置全国多个城市的出租车计价规则，精准里程计算、计费参数自定义等多种功能",
        bitmap: Bitmap? = null
    ) {
        // Without the WeChat app installed, the user sees a toast and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信")
            return
        }

        val webpage = WXWebpageObject()
        webpage.webpageUrl = webpageUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // bitmap defaults to null, so the share may carry no thumbnail.
        msg.setThumbImage(bitmap);

        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg

        // WXSceneSession sends to a single chat instead of posting to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession

        api.sendReq(req)
    }
}
