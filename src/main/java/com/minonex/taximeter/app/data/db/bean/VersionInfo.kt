/*
 * Holds one release's version name, description, download URL and creation time, all defaulting to
 * empty.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity

data class VersionInfo @JvmOverloads constructor(
    val versionName: String = "",
    val description: String = "",
    val downloadUrl: String = "",
    val createTime: String = ""
) : BaseEntity()
