/*
 * Checks on every resume whether the app should ask to be exempted from battery optimization, and
 * only logs the answer under the class name.
 */
package com.minonex.taximeter.app.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.Utils
import app.meter.util.BatteryOptimization

class HomeViewModel : BaseViewModel() {

    fun checkBatteryOptimization() {

        // The check uses the application context, so it does not depend on the owning screen.
        val isBatteryOptimizationEnabled =
            BatteryOptimization.shouldRequestIgnoreBatteryOptimization(Utils.getApp())

        Log.d(
            className,
            "isBatteryOptimizationEnabled: $isBatteryOptimizationEnabled"
        )

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkBatteryOptimization()
    }
}
