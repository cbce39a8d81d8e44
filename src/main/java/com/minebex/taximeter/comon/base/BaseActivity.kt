/*
 * Open activity base whose setupStatusBar makes the status bar transparent through BarUtils.
 */
package com.minebex.taximeter.comon.base

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils

open class BaseActivity : AppCompatActivity() {

    fun setupStatusBar() {
        BarUtils.transparentStatusBar(this)
    }
}
