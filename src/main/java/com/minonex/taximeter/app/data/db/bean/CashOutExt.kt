/*
 * A cash-out account that can be built with no arguments, since both fields have defaults.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity

data class CashOutExt(
    val accountType: Int = 1,
    val account: String = ""
) : BaseEntity()
