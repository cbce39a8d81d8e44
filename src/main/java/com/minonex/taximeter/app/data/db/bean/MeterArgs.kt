/*
 * Holds the fare settings for one named time period between a begin and end time, covering start,
 * mileage, waiting-time, service-time and long-distance prices; checkArgs validates only the start
 * price, mileage price and mileage interval, and only when the period is enabled.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity

data class MeterArgs(var name: String, //时段名称
                     var argsType: Int = 0, //参数类型
                     var enable: Boolean,
                     var beginTime: String, //起始时间
                     var endTime: String, //结束时间
                     var startPrice: Double,
                     var startPriceFree: Double,
                     var startPriceContainWaitingTime: Boolean, //是否包含等待计时时间
                     var startWaitingTimePrice: Double?  = null,
                     var mileagePrice: Double,
                     var mileagePriceInterval: Int, //里程计价间隔
                     var waitingTimePrice: Double,
                     var waitingTimeSpeed: Int,
                     var waitingTimePriceInterval: Double,
                     var waitingTimePriceFree: Double,
                     var serviceTimePrice: Double,
                     var serviceTimePriceInterval: Double,
                     var serviceTimePriceFree: Double,
                     var longDistancePrice: List<LongDistancePrice>// 超长计价
) : BaseEntity() {

    /**
     * @throws IllegalArgumentException
     */
    fun checkArgs() {
        // A disabled period is never validated, so it may keep zero or negative prices.
        if (!enable) return
        // Checks throw on the first failing field, so a caller sees one message even when several
        // fields are invalid.
        if (startPrice <= 0)
            throw IllegalArgumentException("起步价必须大于0")
        if (mileagePrice <= 0)
            throw IllegalArgumentException("里程价必须大于0")
        if (mileagePriceInterval <= 0)
            throw IllegalArgumentException("里程计价间隔必须大于0")
    }

}
