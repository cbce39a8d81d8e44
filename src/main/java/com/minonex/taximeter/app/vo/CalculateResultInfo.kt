/*
 * Holds one calculated route's map overlay with its traffic, distance, time and price text, and a
 * flag for whether it is the activated choice.
 */
package com.minonex.taximeter.app.vo

import com.amap.api.navi.view.RouteOverLay
import base.BaseVo

data class CalculateResultInfo(
    var routId: Int = 0,
    val routeOverLay: RouteOverLay,
    var traficInfo: String = "",
    var totalMillage: String = "",
    var totalTime: String = "",
    var calculatePrice: String = "",
    var activated: Boolean = false,
) : BaseVo()
