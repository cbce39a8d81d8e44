package com.minebex.taximeter.comon.base

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.e_2

open class BaseActivity : AppCompatActivity() {

    /**
     * Called by BaseVBActivity.onCreate only after the content view is set.
     */
    fun setupStatusBar() {
        e_2.b(this)
    }
}
