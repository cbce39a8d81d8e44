/*
 * Holds a set of tunable settings, each with a default, and lets them pass through an Android
 * Parcel. The Parcel constructor reads the twelve fields in exactly the order writeToParcel writes
 * them, and CREATOR calls that constructor to rebuild an instance.
 */
package com.minonex.taximeter.app.data.db.bean

import android.os.Parcel
import android.os.Parcelable
import base.BaseBean

data class ConfigsVo(
    var checkMemberTimeIntervalSeconds: Long = 3600,
    var openPayment: Boolean = true,
    var needCheckVersion: Boolean = true,
    var saveUnFinishMeter: Boolean = true,
    var locationRecordPageSize: Int = 2000,
    var minMeterDistanceInMetre: Double = 3.0,
    var minLocationDistanceInMetre: Float = 0f,
    var minLocationTimeInterval: Long = 500,
    var locationDisBearing: Int = 90,
    var needFilterLocation: Boolean = true,
    var jump2InnerAMapNavi: Boolean = false,
    var lowSpeedEnableInterval: Long = 600
) : BaseBean(), Parcelable {
    /**
     * Each read must match the write below in both type and position. Adding, removing or
     * reordering a field on only one side shifts every later read. A boolean comes back true for
     * any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong()
    )

    /**
     * Each boolean is written as one byte: 1 for true, 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(checkMemberTimeIntervalSeconds)
        parcel.writeByte(if (openPayment) 1 else 0)
        parcel.writeByte(if (needCheckVersion) 1 else 0)
        parcel.writeByte(if (saveUnFinishMeter) 1 else 0)
        parcel.writeInt(locationRecordPageSize)
        parcel.writeDouble(minMeterDistanceInMetre)
        parcel.writeFloat(minLocationDistanceInMetre)
        parcel.writeLong(minLocationTimeInterval)
        parcel.writeInt(locationDisBearing)
        parcel.writeByte(if (needFilterLocation) 1 else 0)
        parcel.writeByte(if (jump2InnerAMapNavi) 1 else 0)
        parcel.writeLong(lowSpeedEnableInterval)
    }

    /**
     * Zero means no special content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigsVo> {
        override fun createFromParcel(parcel: Parcel): ConfigsVo {
            return ConfigsVo(parcel)
        }

        /**
         * Every slot starts out null.
         */
        override fun newArray(size: Int): Array<ConfigsVo?> {
            return arrayOfNulls(size)
        }
    }

}
