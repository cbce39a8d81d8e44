// Stand-in for AMap's navigation page API (com.amap.api.navi: AmapNaviPage, AmapNaviParams,
// AmapNaviType; the served SDK needs ARM native code and AMap's servers): showRouteActivity starts
// the given AmapRouteActivity with an Intent, exitRouteActivity finishes it.
package com.amap.api.navi

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amap.api.maps.model.Poi

enum class AmapNaviType { DRIVER }

class AmapNaviParams(val start: Poi?, val wayPoints: List<Poi>?, val end: Poi?, val naviType: AmapNaviType) {
    var innerVoice = false

    fun setUseInnerVoice(use: Boolean) {
        innerVoice = use
    }
}

class AmapNaviPage private constructor() {
    internal var params: AmapNaviParams? = null
    internal var callback: INaviInfoCallback? = null
    internal var page: Activity? = null

    fun showRouteActivity(context: Context, params: AmapNaviParams, callback: INaviInfoCallback?, activityClass: Class<out AmapRouteActivity>) {
        this.params = params
        this.callback = callback
        val intent = Intent(context, activityClass)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun exitRouteActivity() {
        page?.finish()
    }

    companion object {
        private val instance = AmapNaviPage()

        @JvmStatic
        fun getInstance() = instance
    }
}
