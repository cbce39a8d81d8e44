/*
 * Starts third-party SDKs: the map privacy flags, Umeng analytics and the sound player. It runs
 * last in the startup chain, after RefreshLayoutStartup. `create` only starts a background thread
 * and returns at once, so app startup never waits for consent or for the SDKs.
 */
package com.minonex.taximeter.app.starter

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.startup.Initializer
import com.amap.api.maps.MapsInitializer
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.settings.AppSettings
import app.meter.util.SoundPlayer

class ThirdsStartup : Initializer<Unit> {
    private val tag = ThirdsStartup::class.java.simpleName
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            RefreshLayoutStartup::class.java
        )
    }

    override fun create(context: Context) {
        startInitThread(context)
    }

    private fun startInitThread(context: Context) {
        // The thread polls the consent flag every 100 ms and stays in the loop until it turns
        // true. It catches any Throwable, so a failing SDK is logged instead of crashing the
        // process.
        Thread {
            try {

                while (!AppSettings.userAgreed) {
                    SystemClock.sleep(100)
                    //等待用户同意隐私政策
                }

                initThirds(context)
            } catch (e: Throwable) {
                e.printStackTrace()
                Log.e(tag, "e:" + e.message)
            }
        }.start()

    }

    /**
     * The map SDK needs both the privacy-shown and the privacy-agreed calls before it is used.
     * They run here only after the user has consented.
     */
    private fun updateMapPrivacy(context: Context) {
        MapsInitializer.updatePrivacyShow(context.applicationContext,
            true,
            true);
        MapsInitializer.updatePrivacyAgree(context.applicationContext, true);
    }

    private fun initThirds(context: Context) {
         updateMapPrivacy(context)

        initUmeng(context)

        SoundPlayer.init()

        Log.d(tag, "finish initThirds ")
    }

    /**
     * `preInit` runs before `init`, with a fixed 300 ms pause between them. The lowercased device
     * brand is passed as the channel, and no push secret is given.
     */
    private fun initUmeng(context: Context) {
        UMConfigure.preInit(context.applicationContext, "YOUR_UMENG_APPKEY", Build.BRAND.lowercase())
        SystemClock.sleep(300)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setLogEnabled(false)

        UMConfigure.init(context.applicationContext, "YOUR_UMENG_APPKEY", Build.BRAND.lowercase(),
            UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
