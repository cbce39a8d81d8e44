/*
 * Converts a member record into a user record by copying its token, id, phone and name.
 */
package app.convert

import com.minonex.taximeter.app.data.db.bean.MemberInfo
import com.minonex.taximeter.app.data.db.bean.UserInfo

fun MemberInfo.toUserInfo(): UserInfo {
    return UserInfo(token, userId, phone, userName)
}
