package com.minonex.taximeter.app.starter

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.LogUtils
import app.meter.util.AssetFileHelper
import java.io.File

/**
 * Has no dependencies, and ThemeStartup depends on it, so it runs first in the startup chain.
 */
class BlackJStartup : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context) {
        initUtils(context)
    }


    private fun initUtils(application: Context) {
        // Utils must be initialised before LogUtils and the other helpers below are used.
        Utils.init(application as Application?)

        val logDir = File(application.externalCacheDir, "Taximoney")
        i_2.a(logDir)
        LogUtils.p()
            .y(true)
            .A(LogUtils.V)
            .v(logDir)
            .u(false)
            .z(false)
            .x("util")
            .w(".log")

        AssetFileHelper.setLocationCount(e_2.a())

    }
}
