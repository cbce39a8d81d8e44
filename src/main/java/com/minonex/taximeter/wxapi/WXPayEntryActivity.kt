/*
 * Callback activity for WeChat payment replies. The SDK routes each incoming intent through
 * handleIntent to onResp. There, a pay-type reply becomes a PayResultBean and is posted on the app
 * event bus under the PAY_RESULT message code, and then the activity closes. Other reply types are
 * only logged.
 */
package com.minonex.taximeter.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.minebex.taximeter.comon.bus.postEvent
import app.event.MessageType
import app.event.EventMessage
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val TAG = WXPayEntryActivity::class.java.simpleName

    /**
     * Bound to this activity's context, unlike the other helpers, which use the application
     * context.
     */
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.i(TAG, "type:${resp.type}, code:${resp.errCode}, errStr:${resp.errStr}")

        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Posting and finishing run on the UI thread, in the same order as the reply arrives.
            runOnUiThread {
                // stateCode keeps the real SDK errCode. For example, ERR_USER_CANCEL becomes
                // CANCLED with that code, and any code other than OK or cancel becomes FAILED.
                val payRst = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        PayResultBean(resp.errCode, PayResultType.SUCCESE, "支付成功！")
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        PayResultBean(resp.errCode, PayResultType.CANCLED, "支付取消！")
                    }
                    else -> {
                        PayResultBean(stateCode = resp.errCode, payResultType = PayResultType.FAILED, msg = "支付失败！")
                    }
                }
                postEvent(EventMessage(MessageType.PAY_RESULT.code, payRst))
                // Finishing after posting means the event is already sent before the activity goes
                // away.
                finish()
            }
        }
    }
}
