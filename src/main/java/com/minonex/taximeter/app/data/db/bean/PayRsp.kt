/*
 * Carries payment request fields for Gson; the JSON key "package" maps to packageName because
 * package is a Kotlin keyword.
 */
package com.minonex.taximeter.app.data.db.bean

import com.google.gson.annotations.SerializedName

import base.BaseBean

data class PayRsp(
    val appid: String,
    val noncestr: String,
    @SerializedName("package")
    val packageName: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val sign: String
): BaseBean()
