package com.minonex.taximeter.app.vo

import app.extensions.gson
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
            gson.fromJson<List<MeterArgs>>(argsList, type)
        } catch (e: Throwable) {
            null
        }
    }

    fun toModeItem(): ModeItem {
        // Needs at least four parsed entries: day, night, morning and evening peak. A shorter list
        // throws on get, and a null list gives null rates.
        return ModeItem(modeId.toString(), modeName, modeExt, isSystem = true,
            dayArgs = args?.get(0),
            nightArgs = args?.get(1),
            morningPeakArgs = args?.get(2),
            eveningPeakArgs = args?.get(3)
        )
    }
}
