// Stand-in for Umeng's UMConfigure (analytics; the served jar fails Java 17's verifier). There is
// no analytics server here: every call does nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun preInit(context: Context, appKey: String?, channel: String?) {}

    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}

    fun setLogEnabled(enabled: Boolean) {}
}
