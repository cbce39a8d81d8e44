/*
 * Holds app-wide user settings, each var reading and writing through a PreferenceDelegate built
 * from a storage key and a default value. The two QR code paths are not stored but recomputed from
 * the current user id.
 */
package com.minonex.taximeter.app.data

import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.R
import preference.PreferenceDelegate
import app.meter.util.ImageManager

class AppSettings {

    private val darkModePref = PreferenceDelegate("darkMode", true)
    var darkMode by darkModePref

    private val enableVoicePref = PreferenceDelegate("enable_voice", true)
    var enableVoice by enableVoicePref

    /**
     * 城市名称
     */
    private val cityNamePref = PreferenceDelegate("city_name", Utils.getApp().getString(R.string.default_city_name))
    /**
     * The default is read from a string resource when AppSettings is constructed, so
     * Utils.getApp() must already return the application then.
     */
    var cityName by cityNamePref

    private val meteringChangeModePref = PreferenceDelegate("metering_change_mode", false)
    var meteringChangeMode by meteringChangeModePref

    /**
     * 是否自动打开上次运营的计价器
     */
    private val autoOpenLastMeterPref = PreferenceDelegate("auto_open_last_meter", false)
    var autoOpenLastMeter by autoOpenLastMeterPref

    /**
     * 是否自动保存计价器记录
     */
    private val autoSaveRecordPref = PreferenceDelegate("auto_save_record", true)
    var autoSaveRecord by autoSaveRecordPref

    /**
     * 是否统计结束公里数与等待时间
     */
    private val countEndMileageAndWaitingTimePref = PreferenceDelegate("count_end_mileage_and_waitingtime", false)
    var countEndMileageAndWaitingTime by countEndMileageAndWaitingTimePref

    /**
     * Evaluated on every read, so a different user id gives a different path.
     */
    val alipayQrCodePath get() = ImageManager.alipayQrcodePath(AppPreferences.getUserId())

    val wechatQrCodePath get() = ImageManager.wechatQrcodePath(AppPreferences.getUserId())
}
