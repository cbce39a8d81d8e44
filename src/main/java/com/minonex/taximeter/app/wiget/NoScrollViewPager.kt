/*
 * A ViewPager that never intercepts or handles touches, so swipes cannot change pages and page
 * changes must come from code.
 */
package com.minonex.taximeter.app.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val attrs: AttributeSet? = null,
    @JvmField val defStyleAttr: Int = 0
): ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 屏蔽掉事件拦截，直接返回false
        return false
    }

    /**
     * Returning false also lets the touch pass on to the parent view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 屏蔽掉触摸事件
        return false
    }
}
