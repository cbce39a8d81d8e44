/*
 * Holds a member's token, user id, name and phone; only phone may be null.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class MemberInfo(val token: String = "",
                      var userId: String = "",
                      var phone: String? = "",
                      var userName: String = "") : BaseBean()
