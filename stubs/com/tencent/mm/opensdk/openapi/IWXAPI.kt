// Stand-in for the WeChat OpenSDK's IWXAPI and IWXAPIEventHandler (the served jar fails Java 17's
// verifier).
package com.tencent.mm.opensdk.openapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * WeChat's IWXAPI also offers registerApp, openWXApp and more.
 */
interface IWXAPI {
    /** Hands an answer carried by [intent] to [handler]; false if the intent carries none. */
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean
    fun sendReq(req: BaseReq?): Boolean
    fun isWXAppInstalled(): Boolean
}

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq?)
    fun onResp(resp: BaseResp)
}
