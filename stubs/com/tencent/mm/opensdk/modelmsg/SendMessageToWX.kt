// Stand-in for the WeChat OpenSDK's SendMessageToWX (the served jar fails Java 17's verifier): a
// share request.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq

class SendMessageToWX {
    class Req : BaseReq() {
        var message: WXMediaMessage? = null
        var scene = WXSceneSession
        override val type get() = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX

        companion object {
            /** Send to a chat. */
            const val WXSceneSession = 0
        }
    }
}
