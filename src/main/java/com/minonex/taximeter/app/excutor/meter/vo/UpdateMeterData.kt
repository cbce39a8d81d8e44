/*
 * Carries the meter info, the amount added by this update, and its fee type.
 */
package com.minonex.taximeter.app.excutor.meter.vo

import com.minonex.taximeter.app.vo.MeterInfo
import base.BaseModel

data class UpdateMeterData(
    val meterInfo: MeterInfo,
    /**
     * 本次更新的金额
     */
    val updateAmount: Double,
    val feeType: FeeType,
) : BaseModel()
