// Stand-in for the WeChat OpenSDK's ConstantsAPI (the served jar fails Java 17's verifier): the
// command type of a response.
package com.tencent.mm.opensdk.constants

object ConstantsAPI {
    const val COMMAND_SENDMESSAGE_TO_WX = 2
    const val COMMAND_PAY_BY_WX = 5
}
