/*
 * Adds device, app version, language and session token headers to every outgoing request before
 * passing it down the chain.
 */
package com.minonex.taximeter.app.data.web

import android.os.Build
import com.blankj.utilcode.util.LanguageUtils
import com.minonex.taximeter.app.data.AppPreferences
import app.settings.AppSettings

class DeviceInterceptor : okhttp3.Interceptor {

    /**
     * header replaces any existing header of the same name, and AppVersionName is a literal here
     * rather than a value read from the build.
     */
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response = with(chain) {
        proceed(
            request()
                .newBuilder()
                .header("MANUFACTURER", Build.MANUFACTURER.toString())
                .header("MODEL", Build.MODEL.toString())
                .header("AndroidVersion", Build.VERSION.RELEASE.toString())
                .header("AppVersionName", "2.3.6")
                .header("deviceId", AppSettings.deviceId)
                .header("token", AppPreferences.userInfo.token)
                .header("language", LanguageUtils.getSystemLanguage().language.toString())
                .build()
        )
    }

}
