/*
 * Holds one trip's meter state: the fee parts, the service and waiting times, speed and mileage,
 * the start and end points, and the chosen pricing mode. Every field is mutable and has a default,
 * so a fresh instance starts at zero fees.
 */
package com.minonex.taximeter.app.vo

import com.minonex.taximeter.app.location.BaseLocation
import base.BaseVo

class MeterInfo(
    // 初始金额
    var startingFee: Double = 0.0,
    // 总金额
    var totalAmount: Double = 0.0,
    // 里程费
    var mileageFee: Double = 0.0,
    // 等待费
    var waitingTimeFee: Double = 0.0,
    // 时间费
    var serverTimeFee: Double = 0.0,
    // 长途费
    var longDistanceFee: Double = 0.0,
    // 其他费用
    var extraFee: Double = 0.0,

    // 服务时间
    var serverTime: Long = 0,
    // 等待时间
    var waitingTime: Long = 0,

    // 当前时速
    var currentSpeed: Int = 0,
    // 总里程
    var totalMileage: Double = 0.toDouble(),

    // 出发位置
    var beginLocation: BaseLocation? = null,
    var beginAddress: String = "",
    var beginTimestamp: Long? = null,
    // 结束位置
    var endLocation: BaseLocation? = null,
    var endAddress: String = "",
    var endTimestamp: Long? = null,
    // 计价方案
    var modeId: String? = null,
    var modeName: String? = null,
    var argsName: String = "白天",

    // 是否长途
    var isLongDistance: Boolean = false,
    // 是否低速行驶
    var isLowSpeed: Boolean = false
) : BaseVo() {

    /**
     * Adds up the six fee fields on each call. It neither reads nor sets totalAmount, so a caller
     * must store the result there itself. Example: 10 + 5 + 2 + 0 + 0 + 1 = 18.
     */
    fun countTotalPrice(): Double {
        return startingFee + mileageFee + waitingTimeFee + serverTimeFee + longDistanceFee + extraFee
    }

}
