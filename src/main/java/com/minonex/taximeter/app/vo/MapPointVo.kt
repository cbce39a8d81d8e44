/*
 * Mutable data holder for a title, a description and tip text that may be null.
 */
package com.minonex.taximeter.app.vo

import base.BaseVo

data class MapPointVo(
    var title: String = "",
    var describe: String = "",
    var tipText: String? = null
) : BaseVo()
