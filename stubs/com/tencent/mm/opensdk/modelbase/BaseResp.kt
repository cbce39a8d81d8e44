// Stand-in for the WeChat OpenSDK's BaseResp (the served jar fails Java 17's verifier): WeChat's
// answer to a request.
package com.tencent.mm.opensdk.modelbase

abstract class BaseResp {
    var errCode = 0
    var errStr: String? = null

    /** The ConstantsAPI command answered. */
    abstract val type: Int

    object ErrCode {
        const val ERR_OK = 0
        const val ERR_USER_CANCEL = -2
    }
}
