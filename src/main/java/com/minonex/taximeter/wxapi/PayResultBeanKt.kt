/*
 * Maps an OrderState to the PayResultBean shown to the user; CREATE, FAILED and EXPIRED all fall
 * into the failed branch.
 */
@file:JvmName("PayResultBeanKt")

package com.minonex.taximeter.wxapi

fun OrderState.toResult(): PayResultBean {
    return when (this) {
        // stateCode is always 0 here, unlike the WeChat-derived results.
        OrderState.SUCCESS -> {
            PayResultBean(0, PayResultType.SUCCESE, "支付成功！")
        }
        OrderState.CANCELED -> {
            PayResultBean(0, PayResultType.CANCLED, "支付取消！")
        }
        else -> {
            PayResultBean(0, PayResultType.FAILED, "支付失败！")
        }
    }
}
