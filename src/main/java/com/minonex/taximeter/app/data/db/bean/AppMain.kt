/*
 * Bundles configs, goods and member time entries; version fields default to null and invite
 * strings to empty, so only three arguments are required.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseEntity
import java.util.HashMap

data class AppMain(
    val configs: ConfigsVo,
    val goods: List<Goods>,
    val memberTime: HashMap<String, String>,
    /**
     * 当前使用的版本更新信息
     */
    var versionUpdate: VersionUpdateInfo? = null,
    var latestVersion: VersionInfo? = null,
    var cityDataVersion: CityDataVersionInfo? = null,
    var inviteCode: String = "",
    var investDescription: String = ""
) : BaseEntity()
