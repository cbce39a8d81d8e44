/*
 * Holds one fare mode: its name, optional owner and extension text, a system flag, and up to four
 * MeterArgs sets for day, night, morning peak and evening peak.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class ModeItem(
    /**
     * 模式id
     */
    var modeId: String,
    var modeName: String,

    /**
     * 拓展信息
     */
    var modeExt: String? = null,

    val ownerId: String? = null,
    var isSystem: Boolean = false,

    var dayArgs: MeterArgs? = null,
    var nightArgs: MeterArgs? = null,
    var morningPeakArgs: MeterArgs? = null,
    var eveningPeakArgs: MeterArgs? = null
) : BaseBean() {

    /**
     * Runs checkArgs on each set that is present and skips null ones, so a mode with only dayArgs
     * checks just that one.
     */
    fun checkArgs() {
        dayArgs?.apply {
            this.checkArgs()
        }
        nightArgs?.apply {
            this.checkArgs()
        }
        morningPeakArgs?.apply {
            this.checkArgs()
        }
        eveningPeakArgs?.apply {
            this.checkArgs()
        }
    }

    /**
     * System modes show the bare name; others get the full-width suffix, so "A" shows as "A（自定）".
     */
    val showModeName: String
        get() = if (isSystem) {
            modeName
        } else {
            "$modeName（自定）"
        }
}
