/*
 * Holds one member transaction record and derives display values from its raw fields. Those values
 * are a lazily parsed extension object taken from extData, amounts converted through
 * PriceFormatter, and text labels for the type, the status and the payment source.
 */
package com.minonex.taximeter.app.data.db.bean

import app.meter.util.PriceFormatter
import base.BaseEntity
import com.google.gson.JsonSyntaxException
import app.extensions.gson

data class Transactions @JvmOverloads constructor(
    val transactionNo: String = "",
    val memberId: String = "",
    var consumedAmount: Int = 0,
    var beforeBalance: Int = 0,
    var afterBalance: Int = 0,
    var description: String = "",
    var extData: String = "",
    var transactionType: String = "CASH_MEMBERSHIP",
    var status: String = "CREATE",
    var successTime: String = "",
    var createTimestamp: String = "",
    var updateTimestamp: String = "",
    val id: Long = 0
) : BaseEntity() {
    // Parsed from extData; null when extData is empty or not valid JSON
    val cashOutExt: CashOutExt? by lazy {
        // Runs once on first access, and the result is cached even if extData changes afterwards.
        var result: CashOutExt? = null
        // An empty extData skips parsing and leaves the result null.
        if (extData.isNotEmpty()) {
            try {
                result = gson.fromJson(extData, CashOutExt::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        result
    }

    /**
     * Recomputed from consumedAmount on every read.
     */
    val amountByCurrency: Double
        get() = PriceFormatter.centsToYuan(consumedAmount)

    val balanceByCurrency: Double
        get() = PriceFormatter.centsToYuan(afterBalance)

    val typeText: String
        get() {
            // Any type not listed falls to the else label.
            return when (transactionType) {
                "CASH_MEMBERSHIP" -> "购买会员"
                "INVITE_REWARD" -> "邀新奖励"
                "BALANCE_MEMBERSHIP" -> "使用余额购买会员"
                else -> "提现"
            }
        }

    val statusText: String
        get() {
            // Any status other than CREATE or SUCCESS shows the else label.
            return when (status) {
                "CREATE" -> "处理中"
                "SUCCESS" -> "已完成"
                else -> "失败"
            }
        }

    /**
     * Only CASH_MEMBERSHIP gets the first label, and every other type, including INVITE_REWARD,
     * gets the second.
     */
    val consumerCurrency: String
        get() = if (transactionType == "CASH_MEMBERSHIP") "现金" else "余额"
}
