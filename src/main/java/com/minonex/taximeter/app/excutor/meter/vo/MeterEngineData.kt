/*
 * Holds the working state of one meter run. This covers run flags, the starting-price balance and
 * how much of it has offset mileage and waiting fees, speed and long-distance status, and counted
 * seconds kept beside their last-read values. It also keeps timestamps, the last location, the
 * tariff period and price-change records.
 */
package com.minonex.taximeter.app.excutor.meter.vo

import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import base.BaseData

/**
 * Every field is a var with a default, so a no-argument call gives a fresh state: not started, low
 * speed, DAY period and an empty price list; copy() is shallow, so the list stays shared.
 */
data class MeterEngineData(
    var isStarted: Boolean = false,
    var isStopped: Boolean = false,
    /**
     * 起步价余额
     */
    var startingFeeBalance: Double = 0.0,
    /**
     * 已经使用了多少起步价去抵消的里程费了
     */
    var startingFeeUsedMileageFee:Double = 0.0,
    /**
     * 已经使用了多少起步价去抵消的候时费了
     */
    var startingFeeUsedWaitingTimeFee:Double = 0.0,
    /**
     * 是否为低速状态
     */
    var isLowSpeed: Boolean = true,
    /**
     * 是否为长途状态
     */
    var isLongDistance: Boolean = false,
    /**
     * 上次的长途档位
     */
    var longDistanceIndex: Int = 0,
    /**
     * 开始低速状态的时间戳
     */
    var beginLowSpeedTimestamp: Long = 0,
    /**
     * 真实计价的计时时长,单位：秒
     */
    var meterServerTimeSecond: Long = 0,
    /**
     * 保存上一次计程器获取到的计时时长
     */
    var tempServerTimeSecond: Long = 0,
    /**
     * 真实计价器计的等待时长
     */
    var meterWaitingTimeSecond: Long = 0,
    /**
     * 保存上一次计程器获取到的等待时长
     */
    var tempWaitingTimeSecond: Long = 0,
    /**
     * 上一次计时的计程器时间戳
     */
    var lastMeterTimeTimestamp: Long = 0,
    /**
     * 上一次计时的系统时间戳
     */
    var tempMeterTimeTimestamp: Long = 0,


    /**
     * 用来计算中间起步价抵扣的里程
     */
    var tempMileage: Double = 0.0,

    var lastLocation: BaseLocation? = null,
    var meterType: MeterType = MeterType.DAY,
    var priceUpdateRecord: MutableList<PriceUpdateRecord> = mutableListOf(),
    var lastAddLocationTimestamp: Long = 0
) : BaseData()
