// Stand-in for the WeChat OpenSDK's PayReq (the served jar fails Java 17's verifier): a payment
// request with the order the app's server prepared.
package com.tencent.mm.opensdk.modelpay

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq

class PayReq : BaseReq() {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var packageValue: String? = null
    var sign: String? = null
    override val type get() = ConstantsAPI.COMMAND_PAY_BY_WX
}
