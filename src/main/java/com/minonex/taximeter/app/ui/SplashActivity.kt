/*
 * Picks the first screen at launch. It goes full screen, reads the stored user info, and logs it
 * as JSON. It then opens the main screen if a userId is present, or the login screen if not.
 * Either way the splash screen finishes, so it does not stay on the back stack.
 */
package com.minonex.taximeter.app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.minebex.taximeter.comon.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.minonex.taximeter.app.data.AppPreferences
import app.extensions.gson
import kotlinx.coroutines.launch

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
        ScreenUtils.setFullScreen(this)
        setupStatusBar()
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {

            val info = AppPreferences.userInfo

            val json = gson.toJson(info)
            LogUtils.i("SplashActivity", "info:$json")
            // An empty userId means no saved login, so the user is sent to the login screen.
            if (info.userId.isNotEmpty()) {
                openMain()
            } else {
                openLogin()
            }
        }

    }
}
