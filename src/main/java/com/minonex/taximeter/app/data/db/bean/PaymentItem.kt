/*
 * Pairs a Goods entry with its actual fee, original fee and service time.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class PaymentItem(
    val goo:String,
    val reallyFee:Int,
    val originFee:Int,
    val serviceTime:Long,
    val goods:Goods
):BaseBean()
