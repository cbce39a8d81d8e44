/*
 * Holds one order's id, creation and payment timestamps, state and payment type codes, amount and
 * VIP time.
 */
package com.minonex.taximeter.app.data.db.bean

import java.sql.Timestamp

import base.BaseBean

data class OrderInfo(
    val id: String,
    val createTimestamp: Timestamp,
    val payTimestamp: Timestamp,
    /**
     * 状态
     */
    val orderState: Int,
    val paymentType: Int,
    val amount:Double,
    val orderVIPTime:Long
): BaseBean() {
}
