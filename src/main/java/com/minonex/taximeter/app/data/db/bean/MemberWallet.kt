/*
 * Holds a member's wallet record: member id and currency are fixed, while balance, the consumption
 * flag and timestamps are mutable.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class MemberWallet @JvmOverloads constructor(
    val memberId: String = "",

    var balance: Int = 0,           // money

    val currency: String = "CNY",   // currency type

    var isConsumed: Boolean = false,// is consumed

    var firstConsumedTime: String = "", // first consume time

    var createTimestamp: String = "",

    var updateTimestamp: String = ""

) : BaseBean()
