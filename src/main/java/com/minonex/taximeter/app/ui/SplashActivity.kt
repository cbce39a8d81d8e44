package com.minonex.taximeter.app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.minebex.taximeter.comon.base.BaseActivity
import com.blankj.utilcode.util.o_2
import com.blankj.utilcode.util.w_2
import com.minonex.taximeter.app.data.AppPreferences
import app.extensions.gson

class SplashActivity : BaseActivity() {

    private fun openLogin() {
        LoginActivity.start(this)
        finish()
    }

    private fun openMain() {
        MainActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        w_2.c(this)
        setupStatusBar()
        super.onCreate(savedInstanceState)
        lifecycleScope.b {

            val info = AppPreferences.getUserInfo()

            val json = gson.toJson(info)
            o_2.i("SplashActivity", "info:$json")
            // Any non-empty userId counts as logged in. Both branches finish the splash, so Back
            // does not return to it.
            if (info.userId.isNotEmpty()) {
                openMain()
            } else {
                openLogin()
            }
        }

    }
}
