/*
 * Carries one optional alias, which is null when not supplied.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class MemberModeInfo(val alias: String? = null) : BaseBean()
