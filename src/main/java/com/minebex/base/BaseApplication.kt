/*
 * Open Application subclass whose onCreate only calls the platform superclass.
 */
package com.minebex.base

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
