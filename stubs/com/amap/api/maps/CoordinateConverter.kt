// Stand-in for AMap's map CoordinateConverter (com.amap.api.maps; the served SDK needs ARM native
// code): the stand-in map has no coordinate system of its own, so the point is kept as given.
package com.amap.api.maps

import android.content.Context
import com.amap.api.maps.model.LatLng

class CoordinateConverter(context: Context) {
    enum class CoordType { GPS }

    private var point: LatLng? = null

    fun from(type: CoordType) = this

    fun coord(point: LatLng) = apply { this.point = point }

    fun convert(): LatLng = checkNotNull(point) { "no point set" }
}
