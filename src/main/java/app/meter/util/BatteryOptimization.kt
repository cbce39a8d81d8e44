/*
 * Reports whether the app is still subject to battery optimization, so callers can decide whether
 * to ask the user for an exemption.
 */
package app.meter.util

import android.content.Context
import android.os.PowerManager

object BatteryOptimization {
    @JvmStatic
    fun shouldRequestIgnoreBatteryOptimization(
        context: Context
    ): Boolean {
        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = context.packageName
        return !powerManager.isIgnoringBatteryOptimizations(packageName)
    }

}
