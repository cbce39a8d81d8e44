/*
 * Wraps a required, non-null list of MemberModeArgItem entries.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class MemberModeRsp(var list: List<MemberModeArgItem>) : BaseBean()
