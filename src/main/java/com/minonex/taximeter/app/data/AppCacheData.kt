package com.minonex.taximeter.app.data

import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import preference.PreferenceDelegate

/**
 * Process-wide holder: the first two fields go through PreferenceDelegate, while the two lists live
 * only in memory and start empty on every launch.
 */
object AppCacheData {

    var hasUnFinishMeter: Boolean by PreferenceDelegate("has_un_finish_meter", false)

    /**
     * The default is an empty JSON object rather than an empty string, so it can be parsed before
     * any meter state is stored.
     */
    var meterData: String by PreferenceDelegate("un_finish_meter_data", "{}")

    val newlyRecords: MutableList<MeterRecordItem> = mutableListOf()
    val latestRecordIds: MutableList<Long> = mutableListOf()
}
