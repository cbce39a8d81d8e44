// Stand-in for AMap's map model classes (com.amap.api.maps.model; the served SDK needs ARM native
// code, OpenGL and AMap's servers): plain holders of what the app gives the map.
package com.amap.api.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class Poi(val name: String?, val coordinate: LatLng?, val poiId: String?)

class BitmapDescriptor(val resourceId: Int)

object BitmapDescriptorFactory {
    /**
     * Keeps only the resource id, where AMap's factory loads the drawable into a bitmap.
     */
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
    var title: String? = null
    var snippet: String? = null
    var icon: BitmapDescriptor? = null
    var anchorU = 0.5f
    var anchorV = 1f

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 10f
    var color = 0xFF000000.toInt()

    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}
