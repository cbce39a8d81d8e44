package com.minonex.taximeter.app.vo

import app.extensions.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.ModeItem
import base.BaseVo

data class CityModeInfo(
    val modeName: String = "",
    val modeExt: String = "",
    val argsList: String = "",
    val modeId: Long = 0
) : BaseVo() {

    // Parsed lazily from the JSON in argsList; null when parsing fails
    private val args: List<MeterArgs>? by lazy {
        // Parsed once per instance; any parse error is swallowed and leaves args null, so every
        // rate below becomes null.
        val type = GsonUtils.getListType(MeterArgs::class.java)
        try {
            FileUtils.getGson().fromJson<List<MeterArgs>>(argsList, type)
        } catch (e: Throwable) {
            null
        }
    }

    fun toModeItem(): ModeItem {
        // Needs at least four parsed entries: day, night, slow and night-slow. A shorter list
        // throws on get, and a null list gives null rates.
        return ModeItem(modeId.toString(), modeName, modeExt, isBuildIn = true,
            dayArgs = args?.get(0),
            nightArgs = args?.get(1),
            slowArgs = args?.get(2),
            nightSlowArgs = args?.get(3)
        )
    }
}
