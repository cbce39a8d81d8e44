/*
 * Converts dotted versions into weighted integers and compares the built-in current version with
 * the latest and minimum supported versions.
 */
package app.meter.util

import com.minonex.taximeter.app.data.db.bean.VersionUpdateInfo

object VersionChecker {
    // 版本号各段的权重
    private val versionWeights = arrayOf(1_000_000, 1_000, 1, 0, 0)

    @JvmStatic
    fun determineUpdateType(info: VersionUpdateInfo): UpdateType {
        val minSupportVersion = versionToNumber(info.miniSupportVersion)
        val latest = versionToNumber(info.latestVersion)
        val current = versionToNumber("2.3.6")

        return when {
            // Checked first, so being up to date wins over the minimum check.
            current >= latest -> UpdateType.NO_UPDATE
            current < minSupportVersion -> UpdateType.FORCE_UPDATES
            else -> UpdateType.OPTIONAL_UPDATES
        }
    }

    fun versionToNumber(version: String): Int {
        val versionNumbers = version.split(".")
        if (versionNumbers.isEmpty()) return 0

        var number = 0
        for (i in 0..versionNumbers.size) {
            // "2.3.6" gives 2*1000000 + 3*1000 + 6 = 2003006. Non-numeric segments are skipped,
            // and the fourth and fifth segments weigh 0.
            number += (runCatching { versionNumbers[i].toInt() }.getOrNull() ?: continue) * versionWeights[i]
        }
        return number
    }
}
