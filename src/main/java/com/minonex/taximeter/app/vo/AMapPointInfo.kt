/*
 * Carries a map point and its display name between Android components as a Parcelable.
 * writeToParcel writes the coordinate and then the name, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.minonex.taximeter.app.vo

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.navi.model.NaviLatLng
import base.BaseVo

data class AMapPointInfo(
    val latLng: NaviLatLng,
    val nameStr: String,

    ) : BaseVo(),Parcelable {
    /**
     * If either value reads back as null, the !! throws, so the read order must match the write
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(NaviLatLng::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(nameStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AMapPointInfo> {
        override fun createFromParcel(parcel: Parcel): AMapPointInfo {
            return AMapPointInfo(parcel)
        }

        override fun newArray(size: Int): Array<AMapPointInfo?> {
            return arrayOfNulls(size)
        }
    }

}
