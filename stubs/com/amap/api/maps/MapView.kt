// Stand-in for AMap's MapView (com.amap.api.maps; the served SDK draws with OpenGL and native code
// and loads tiles from AMap's servers): a plain placeholder panel holding an AMap.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = AMap()

    init {
        setBackgroundColor(0xFFDCE8D4.toInt())
        addView(TextView(context).apply {
            text = "地图"
            setTextColor(0xFF455A64.toInt())
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * These lifecycle calls do nothing here, while AMap's MapView drives its map drawing through
     * them.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun onSaveInstanceState(outState: Bundle) {}
}
