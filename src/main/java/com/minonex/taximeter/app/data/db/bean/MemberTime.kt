/*
 * Keeps a member's remaining duration anchored to the boot clock at creation, and derives expiry
 * and permanent status from it.
 */
package com.minonex.taximeter.app.data.db.bean

import android.os.SystemClock
import base.BaseBean

data class MemberTime(
    val userId: String,
    val expireTimestamp: String, // 过期时间
    val memberEndTimeDuration: Long, // 会员结束运行 时间
    val durationMapLocalTime: Long = SystemClock.elapsedRealtime() //从开机到现在的毫秒数（手机睡眠(sleep)的时间也包括在内）
) : BaseBean() {

    val showExpireTime: String
        get() = if (isSVip()) "永久会员" else expireTimestamp

    /**
     * Uses boot-clock time elapsed since creation, so changing the wall clock does not shift
     * expiry.
     */
    fun isMemberExpired(): Boolean {
        // 过期的标准：剩余时长为负或已超过剩余时长
        return memberEndTimeDuration < 0 || SystemClock.elapsedRealtime() - durationMapLocalTime > memberEndTimeDuration
    }

    /**
     * Six years is 189,216,000,000 ms, and any longer unexpired duration shows as permanent.
     */
    fun isSVip(): Boolean {
        // 超过 6年
        return !isMemberExpired() && memberEndTimeDuration > 86400000L * 365 * 6
    }
}
