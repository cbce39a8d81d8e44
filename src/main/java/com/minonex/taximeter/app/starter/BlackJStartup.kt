/*
 * An App Startup initializer with no dependencies, which ThemeStartup depends on, so it runs first
 * in the chain. It initialises the util library, turns on file logging into a folder under the
 * external cache directory, and stores the status bar height.
 */
package com.minonex.taximeter.app.starter

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import app.meter.util.AssetFileHelper
import java.io.File

class BlackJStartup : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        initUtils(context)
    }


    private fun initUtils(application: Context) {
        // App Startup passes the application context here, which is why the cast to `Application`
        // holds.
        Utils.init(application as Application?)

        val logDir = File(application.externalCacheDir, "Taximoney")
        FileUtils.createOrExistsDir(logDir)
        LogUtils.getConfig()
            .setLog2FileSwitch(true)
            .setConsoleFilter(LogUtils.V)
            .setDir(logDir)
            .setBorderSwitch(false)
            .setLogHeadSwitch(false)
            .setFilePrefix("util")
            .setFileExtension(".log")

        // Read only after `Utils.init`, because BarUtils gets its resources from the context
        // registered there.
        AssetFileHelper.locationCount = BarUtils.getStatusBarHeight()

    }
}
