package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

/**
 * 商品
 */
data class Goods(
    val id: Int = 0,
    val addMonth: Int = 0,
    val originFee: Double = 0.0,
    val fee: Double = 0.0,
    val description: String = "",
    val enable: Boolean = true
) : BaseBean()
