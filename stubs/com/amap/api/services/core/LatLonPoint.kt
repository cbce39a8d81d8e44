// Stand-in for AMap search's LatLonPoint (com.amap.api.services.core; the served search SDK asks
// AMap's servers).
package com.amap.api.services.core

class LatLonPoint(val latitude: Double, val longitude: Double)
