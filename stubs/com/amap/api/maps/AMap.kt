// Stand-in for AMap's map objects (com.amap.api.maps; the served SDK needs ARM native code, OpenGL
// and AMap's servers): AMap keeps the camera, markers and polylines it is given, readable back;
// CameraUpdateFactory, UiSettings and MapsInitializer are plain holders and no-ops.
package com.amap.api.maps

import android.content.Context
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

class AMap {
    val uiSettings = UiSettings()
    var camera: CameraUpdate? = null
    val markers = mutableListOf<MarkerOptions>()
    val polylines = mutableListOf<PolylineOptions>()

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    /**
     * AMap's addMarker and addPolyline return the Marker or Polyline they draw; these only record
     * the options and return nothing.
     */
    fun addMarker(options: MarkerOptions) {
        markers += options
    }

    fun addPolyline(options: PolylineOptions) {
        polylines += options
    }
}

class UiSettings {
    var isZoomControlsEnabled = true
    var isMyLocationButtonEnabled = true
    var logoMargin = 0

    fun setLogoBottomMargin(margin: Int) {
        logoMargin = margin
    }
}

/** Where the camera goes: a point and zoom, or bounds fitted with a padding in pixels. */
data class CameraUpdate(val target: LatLng? = null, val zoom: Float? = null, val bounds: LatLngBounds? = null, val padding: Int = 0)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate(target = target, zoom = zoom)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds = bounds, padding = padding)
}

object MapsInitializer {
    @JvmStatic
    fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {}

    @JvmStatic
    fun updatePrivacyAgree(context: Context, isAgree: Boolean) {}
}
