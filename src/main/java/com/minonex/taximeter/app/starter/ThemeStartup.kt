/*
 * Reads the stored dark-mode preference at app start and applies it to AppCompat night mode and to
 * the toast styling. It runs after BlackJStartup, on which it depends.
 */
package com.minonex.taximeter.app.starter

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import com.minonex.taximeter.app.data.AppPreferences
import app.meter.util.ToastUtils

/**
 * ThemeStartup 主题启动
 *
 */
class ThemeStartup : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            BlackJStartup::class.java
        )
    }

    override fun create(context: Context) {
        applyTheme(context)
    }

    private fun applyNightMode() {
        val isNight: Boolean = AppPreferences.settingsStore.darkMode
        // This forces light or dark regardless of the system setting, and it applies to AppCompat
        // activities created afterwards.
        AppCompatDelegate.setDefaultNightMode(if (isNight) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        ToastUtils.applyTheme(isNight)
    }

    private fun applyTheme(context: Context) {
        applyNightMode()
    }


}
