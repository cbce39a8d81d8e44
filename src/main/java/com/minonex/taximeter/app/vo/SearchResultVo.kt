/*
 * Bundles a search result's name, distance text and navigation coordinate.
 */
package com.minonex.taximeter.app.vo

import com.amap.api.navi.model.NaviLatLng

import base.BaseVo

class SearchResultVo(
    val nameStr: String,
    val distance: String,
    val latLng: NaviLatLng
): BaseVo()
