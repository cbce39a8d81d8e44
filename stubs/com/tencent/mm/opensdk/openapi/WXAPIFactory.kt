// Stand-in for the WeChat OpenSDK's WXAPIFactory (the served jar fails Java 17's verifier). There
// is no WeChat app here: the stand-in answers requests itself, the way WeChat does, with an Intent
// to the app's <package>.wxapi.WXPayEntryActivity (payments) or WXEntryActivity (shares). A payment
// is answered unpaid (cancelled) unless a test calls WeChatStandIn.answerNextPayWith first; WeChat
// counts as not installed unless a test sets WeChatStandIn.installed.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq

object WXAPIFactory {
    /**
     * appId is ignored; WeChat's factory keeps it for registering the app.
     */
    fun createWXAPI(context: Context, appId: String?): IWXAPI = StandInApi(context.applicationContext ?: context)
}

/** For tests: what was sent, and the answer to the next payment. */
object WeChatStandIn {
    /** The last request sent to "WeChat". */
    var lastRequest: BaseReq? = null

    /** What isWXAppInstalled answers. */
    var installed = false
    private var nextPayAnswer: Int? = null

    /** Makes the next payment (only that one) answer [errCode], e.g. BaseResp.ErrCode.ERR_OK. */
    fun answerNextPayWith(errCode: Int) {
        nextPayAnswer = errCode
    }

    internal fun takePayAnswer() = (nextPayAnswer ?: BaseResp.ErrCode.ERR_USER_CANCEL).also { nextPayAnswer = null }
}

private const val EXTRA_TYPE = "wechat_standin_type"
private const val EXTRA_ERR_CODE = "wechat_standin_err_code"

private class StandInResp(override val type: Int) : BaseResp()

private class StandInApi(private val context: Context) : IWXAPI {

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) return false
        val resp = StandInResp(intent.getIntExtra(EXTRA_TYPE, 0))
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
        handler?.onResp(resp)
        return true
    }

    /**
     * Unlike WeChat's SDK, this sends and answers even when installed is false, without leaving
     * the app.
     */
    override fun sendReq(req: BaseReq?): Boolean {
        req ?: return false
        WeChatStandIn.lastRequest = req
        val isPay = req is PayReq
        val errCode = if (isPay) WeChatStandIn.takePayAnswer() else BaseResp.ErrCode.ERR_OK
        val entry = if (isPay) "WXPayEntryActivity" else "WXEntryActivity"
        context.startActivity(
            Intent().setClassName(context.packageName, "${context.packageName}.wxapi.$entry")
                .putExtra(EXTRA_TYPE, req.type)
                .putExtra(EXTRA_ERR_CODE, errCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }

    override fun isWXAppInstalled() = WeChatStandIn.installed
}
