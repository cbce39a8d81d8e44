// Stand-in for AMap navigation model classes (com.amap.api.navi.model; the served SDK needs ARM
// native code and AMap's servers). These only type the AMapNaviListener / INaviInfoCallback
// callbacks, which the stand-in never fires with them, so they carry nothing.
package com.amap.api.navi.model

class AMapCalcRouteResult
class AMapLaneInfo
class AMapModelCross
class AMapNaviCameraInfo
class AMapNaviCross
class AMapNaviLocation
class AMapNaviRouteNotifyData
class AMapNaviTrafficFacilityInfo
class AMapServiceAreaInfo
class AimLessModeCongestionInfo
class AimLessModeStat
class NaviInfo
