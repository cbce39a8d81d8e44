// Stand-in for the WeChat OpenSDK's BaseReq (the served jar fails Java 17's verifier): a request
// to WeChat.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    var transaction: String? = null

    /** The ConstantsAPI command the answer to this request carries. */
    abstract val type: Int
}
