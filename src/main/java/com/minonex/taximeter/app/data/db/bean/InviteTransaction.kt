/*
 * Holds one invitation between two members, with its activation flag and timestamps, and builds a
 * display status line from them.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseBean

data class InviteTransaction(val inviterMemberId: String = "",  //邀请人ID
                             val inviteeMemberId: String = "",  //被邀请人ID
                             var isActivated: Boolean = false,  //邀请的客户是否激活
                             var createTimestamp: String = "",  //发出邀请的时间
                             var updateTimestamp: String = "",  //客户激活当前邀请的时间
                             val id: Long = 0) : BaseBean() {
    /**
     * Both branches append updateTimestamp; only the label in front of it depends on isActivated.
     */
    fun getStatus(): String {
        return if (isActivated){
            "注册时间: ${updateTimestamp}"
        } else {
            "未注册: ${updateTimestamp}"
        }

    }
}
