/*
 * Carries two version strings, the minimum supported one and the latest one.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseModel

data class VersionUpdateInfo(var miniSupportVersion:String = "", var latestVersion:String = ""): BaseModel() {

}
