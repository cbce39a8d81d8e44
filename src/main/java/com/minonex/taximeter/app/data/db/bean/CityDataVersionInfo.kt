/*
 * @JvmOverloads lets Java callers pass zero, one or both arguments.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity

data class CityDataVersionInfo @JvmOverloads constructor(
    val latestVersion: Long = 0,
    val updateMessage: String = ""
) : BaseEntity()
