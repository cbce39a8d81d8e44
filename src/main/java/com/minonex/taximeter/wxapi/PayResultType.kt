/*
 * Three outcomes a payment can report to the rest of the app.
 */
package com.minonex.taximeter.wxapi

enum class PayResultType {
    SUCCESE,        //成功
    FAILED,        //失败
    CANCLED;        //取消
}
