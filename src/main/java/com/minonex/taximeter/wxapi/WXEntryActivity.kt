/*
 * Callback activity the WeChat SDK opens for non-payment replies, such as the result of a share.
 * It passes each incoming intent to the SDK handler, which calls back onReq or onResp. A
 * send-message reply closes the activity whether it succeeded or failed.
 */
package com.minonex.taximeter.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private val TAG = WXEntryActivity::class.java.simpleName

    /**
     * Built lazily against the application context, so it is created on first use in onCreate.
     */
    private val wxapi: IWXAPI? by lazy { WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxapi!!.handleIntent(intent, this)
    }

    /**
     * Delivers a new WeChat callback to an activity instance that already exists.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxapi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.i(TAG, "type:${resp.type}, code:${resp.errCode}, errStr:${resp.errStr}")

        // Replies of other types are only logged and leave the activity open.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                finish()
            }
        } else {
            if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                Log.i("WXEntryActivity", ">>>errCode = ${resp.errCode}")
                finish()
            }
        }
    }
}
