/*
 * Wraps the single phone number an SMS goes to.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class SendSMS(
    val phone:String
):BaseBean() {
}
