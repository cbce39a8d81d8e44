/*
 * Response body holding a possibly null list of CityModeInfo entries.
 */
package com.minonex.taximeter.app.vo

import base.BaseVo

data class CityDataRsp(
    val list: List<CityModeInfo>?
) : BaseVo()
