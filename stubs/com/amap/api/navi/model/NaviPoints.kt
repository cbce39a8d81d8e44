// Stand-in for AMap navigation points and paths (com.amap.api.navi.model; the served SDK needs ARM
// native code and AMap's servers): NaviLatLng, NaviPoi and a calculated route, AMapNaviPath.
package com.amap.api.navi.model

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds

/**
 * Unlike AMap's NaviLatLng, latitude and longitude cannot be changed after construction.
 */
class NaviLatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NaviLatLng> {
            override fun createFromParcel(source: Parcel) = NaviLatLng(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<NaviLatLng>(size)
        }
    }
}

/** A route end; a null coordinate means the device's own position. */
class NaviPoi(val name: String?, val coordinate: LatLng?, val poiId: String?)

/** A calculated route: length in metres, time in seconds, and the points it runs through. */
class AMapNaviPath(val allLength: Int, val allTime: Int, val trafficLightCount: Int, val points: List<LatLng>) {
    val boundsForPath: LatLngBounds
        get() = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
}
