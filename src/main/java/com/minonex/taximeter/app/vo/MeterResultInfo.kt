/*
 * Holds a meter result's fee parts plus time and mileage totals, and sums the fees into one fare.
 */
package com.minonex.taximeter.app.vo

import base.BaseVo

data class MeterResultInfo(
    //起步费
    var startingFee: Double = 0.0,
    //里程费
    var mileageFee: Double = 0.0,
    //等时费
    var waitingTimeFee: Double = 0.0,
    //服务时间费
    var serverTimeFee: Double = 0.0,
    //远途费
    var longDistanceFee: Double = 0.0,
    //额外费用
    var extraFee: Double = 0.0,
    //总服务时间
    var totalServiceTime: Long = 0L,
    //总里程
    var totalMileage: Double = 0.0,
    //不计费的路程
    var unCountMillage: Double = 0.0
): BaseVo() {
    /**
     * Adds only the six fees, not time or mileage: startingFee 10 plus mileageFee 5.5 gives 15.5.
     */
    fun countTotalPrice(): Double {
        val list = listOf(
            startingFee,
            mileageFee,
            waitingTimeFee,
            serverTimeFee,
            longDistanceFee,
            extraFee)
        return list.sum()
    }
}
