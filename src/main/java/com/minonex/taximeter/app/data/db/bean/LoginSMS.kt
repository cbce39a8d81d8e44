/*
 * Pairs a phone with an sms value; neither has a default.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class LoginSMS(val phone: String,
                    val sms: String) : BaseBean()
