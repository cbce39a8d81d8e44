/*
 * Lifecycle states of a payment order, from creation to final outcome.
 */
package com.minonex.taximeter.wxapi

enum class OrderState {
    CREATE, //订单创建
    SUCCESS, //支付成功
    CANCELED, //取消支付
    FAILED, //支付失败
    EXPIRED //订单过期
}
