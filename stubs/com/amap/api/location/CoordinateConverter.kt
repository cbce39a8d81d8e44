// Stand-in for AMap's location CoordinateConverter and DPoint (com.amap.api.location; the served
// SDK needs ARM native code): the stand-in map has no coordinate system of its own, so the point
// is kept as given.
package com.amap.api.location

import android.content.Context

class DPoint(val latitude: Double, val longitude: Double)

class CoordinateConverter(context: Context) {
    enum class CoordType { GPS }

    private var point: DPoint? = null

    fun from(type: CoordType) = this

    fun coord(point: DPoint) = apply { this.point = point }

    fun convert(): DPoint = checkNotNull(point) { "no point set" }
}
