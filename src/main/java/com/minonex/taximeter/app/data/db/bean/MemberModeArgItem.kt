/*
 * Links an argId to a memberId and keeps argJson as an unparsed string, plus an id.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class MemberModeArgItem(var argId: String = "",
                             var memberId: String = "",
                             var argJson: String = "",
                             var id: Long = 0): BaseBean()
