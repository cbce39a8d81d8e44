/*
 * Decides whether speed counts as low. A reading at or under the threshold sets low speed only
 * after it has lasted longer than the configured interval, while a reading above it clears low
 * speed at once. Each write to speed drives this state.
 */
package app.meter.util

import android.os.SystemClock
import com.minonex.taximeter.app.data.AppPreferences

class LowSpeedDetector(private val threshold: Int) {

    /**
     * 是否低速
     */
    private var lowSpeed = true

    /**
     * 低速启用时间间隔（毫秒）。速度持续低于阈值超过该间隔后，认为是低速
     */
    private val interval =
        AppPreferences.appConfigs.lowSpeedEnableInterval.toLong()

    private var lowSpeedStartTime = 0L

    var callback: ((speed: Int, isLowSpeed: Boolean) -> Unit)? = null

    var speed = 0
        set(value) {
            field = value

            val nowLow = value <= threshold
            when {
                // An interval of 1 ms or less follows each reading directly and never fires the
                // callback.
                interval <= 1 -> {
                    lowSpeed = nowLow
                }

                nowLow -> {
                    //速度低，一开始默认是低速了，不用继续设置低速
                    if (lowSpeed) return
                    // With an interval of 3000, a low reading at t=10000 starts timing, and a low
                    // reading at t=13001 sets low speed and fires the callback.
                    if (lowSpeedStartTime == 0L) {
                        lowSpeedStartTime = currentTime()
                    } else {
                        if (currentTime() - lowSpeedStartTime > interval) {
                            lowSpeed = true
                            lowSpeedStartTime = 0L
                            callback?.invoke(this.speed, lowSpeed)
                        }
                    }
                }

                else -> {
                    lowSpeed = false
                    lowSpeedStartTime = 0L
                    // Fires on every reading above the threshold, not only on a change.
                    callback?.invoke(value, lowSpeed)
                }
            }
        }

    val isLowSpeed get() = lowSpeed

    fun currentTime() = SystemClock.elapsedRealtime()
}
