/*
 * Holds a user's token and profile fields and lets them pass through an Android Parcel, writing
 * and reading the five fields in one fixed order.
 */
package com.minonex.taximeter.app.data.db.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    var token: String = "",
    var userId: String = "",
    var phone: String? = "",
    var userName: String = "",
    var inviteCode: String? = null
) : Parcelable {
    /**
     * Reads must follow the order used in writeToParcel. token, userId and userName are asserted
     * non-null, so a null read for any of them throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userId)
        parcel.writeString(phone)
        parcel.writeString(userName)
        parcel.writeString(inviteCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
