// Stand-in for the WeChat OpenSDK's WXMediaMessage and WXWebpageObject (the served jar fails Java
// 17's verifier): a shared web page with its title, description and thumbnail.
package com.tencent.mm.opensdk.modelmsg

import android.graphics.Bitmap

class WXWebpageObject {
    var webpageUrl: String? = null
}

class WXMediaMessage(val mediaObject: WXWebpageObject?) {
    var title: String? = null
    var description: String? = null
    var thumb: Bitmap? = null

    /**
     * WeChat's version compresses it into thumbData bytes.
     */
    fun setThumbImage(bitmap: Bitmap?) {
        thumb = bitmap
    }
}
