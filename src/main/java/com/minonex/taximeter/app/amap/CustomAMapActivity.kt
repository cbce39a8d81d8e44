/*
 * Subclasses the SDK route activity and serves as the host page named in naviMap. Both overrides
 * only call super, so the screen behaves exactly like the SDK activity.
 */
package com.minonex.taximeter.app.amap

import android.os.Bundle
import android.os.PersistableBundle
import com.amap.api.navi.AmapRouteActivity

/**
 * 高德地图导航基础界面入口
 */
class CustomAMapActivity : AmapRouteActivity() {
    override fun onCreate(bundle: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(bundle, persistentState)

    }

    override fun onResume() {
        super.onResume()
    }
}
