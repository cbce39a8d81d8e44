package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

/**
 * 长途模式计价参数
 */
data class LongDistancePrice(var startMileage: Double = 0.0,
                             var mileageExtPrice: Double = 0.0,
                             var waitingTimeExtPrice: Double = 0.0): BaseBean()
