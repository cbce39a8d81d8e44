/*
 * Pairs a member id with a code; the one-argument constructor leaves the code empty.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class InvitationCode(
    val memberId: String = "",
    var code: String = ""
) : BaseBean() {
    constructor(memberId: String) : this(memberId, "")
}
