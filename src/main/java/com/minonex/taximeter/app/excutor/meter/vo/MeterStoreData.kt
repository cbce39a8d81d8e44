/*
 * Bundles a meter run for storage: mode id, meter info, engine state and location trail.
 */
package com.minonex.taximeter.app.excutor.meter.vo

import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import base.BaseData

/**
 * timestamp defaults to the current epoch milliseconds at construction.
 */
data class MeterStoreData(val modeId: String? = null,
                          var meterInfo: MeterInfo? = null,
                          var meterEngineData: MeterEngineData? = null,
                          val locations: MutableList<BaseLocation>? = null,
                          val timestamp: Long = System.currentTimeMillis(),
) : BaseData()
