package com.minonex.taximeter.wxapi

/**
 * 支付结果Bean
 */
data class PayResultBean(val stateCode: Int, val payResultType: PayResultType, val msg: String = "") {
}
