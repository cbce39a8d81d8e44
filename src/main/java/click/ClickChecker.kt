/*
 * Debounces taps across the whole app, because every caller shares one timestamp.
 */
package click

import android.os.SystemClock

/**
 * Tells a repeated tap from a new one: a click within [INTERVAL] ms of the last counted one is
 * "fast" and should be ignored.
 */
object ClickChecker {
    private const val INTERVAL = 600L

    private var lastClick = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first tap always counts because lastClick is still 0. For taps at 1000 and 1500 ms,
        // the second is fast and lastClick stays at 1000.
        if (lastClick != 0L && now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
