// Stand-in for AMap's AmapRouteActivity (com.amap.api.navi; the served page draws a navigation map
// with native code): a placeholder map with the INaviInfoCallback's getCustomNaviBottomView() at
// its bottom.
package com.amap.api.navi

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import com.amap.api.maps.MapView

/**
 * Unlike AMap's page, this one uses only the callback's bottom view and fires no callbacks.
 */
open class AmapRouteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = AmapNaviPage.getInstance()
        page.page = this
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(MapView(this), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        page.callback?.getCustomNaviBottomView()?.let { root.addView(it) }
        setContentView(root)
    }

    override fun onDestroy() {
        val page = AmapNaviPage.getInstance()
        if (page.page === this) page.page = null
        super.onDestroy()
    }
}
