/*
 * Records one fee change by type, stamped with epoch milliseconds at creation by default.
 */
package com.minonex.taximeter.app.vo

import com.minonex.taximeter.app.excutor.meter.vo.FeeType

import base.BaseVo

data class PriceUpdateRecord(
    val updateAmount: Double,
    val feeType: FeeType,
    val timestamp: Long = System.currentTimeMillis()
): BaseVo()
