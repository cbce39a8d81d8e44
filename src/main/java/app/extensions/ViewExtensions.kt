/*
 * Adds view helpers: visibility setters callable from any thread, click listeners that filter
 * clicks by timing, and a setter that changes only the top padding.
 */
package app.extensions

import android.os.Looper
import android.view.View
import kotlin.math.abs

fun View.invisible() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        visibility = View.INVISIBLE
    } else {
        // Off the main thread the change is posted to the view's queue, so it happens later rather
        // than before this call returns.
        post {
            visibility = View.INVISIBLE
        }
    }
}

fun View.visible() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        visibility = View.VISIBLE
    } else {
        post {
            visibility = View.VISIBLE
        }
    }
}

fun View.gone() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        visibility = View.GONE
    } else {
        post {
            visibility = View.GONE
        }
    }
}

fun View.setVisibleOrGone(show: Boolean) = if (show) visible() else gone()

fun View.setVisibleOrInvisible(show: Boolean) = if (show) visible() else invisible()

// Calls block once `times` clicks have arrived with every gap between them at most `interval` ms.
fun View.multiClick(interval: Int, times: Int, block: (View) -> Unit) {
    val clickTimestamps = mutableListOf<Long>()
    setOnClickListener {
        clickTimestamps.add(System.currentTimeMillis())
        if (clickTimestamps.size == times) {
            val result = clickTimestamps.zipWithNext { first, second -> second - first }
            // Cleared whether or not the gaps pass, so a failed run starts over; with times 3 and
            // interval 500, clicks at 0, 300, 700 ms fire, but clicks at 0, 300, 1000 do not.
            clickTimestamps.clear()
            val isValid = result.all { it <= interval }
            if (isValid) {
                block(this)
            }
        }
    }
}

// Ignores clicks that come within intervalInMillis of the last accepted one.
fun View.setThrottledClick(intervalInMillis: Int = 600, onClick: (View) -> Unit) {
    // Starting at 0 lets the first click through; rejected clicks leave this unchanged, so with
    // 600 ms, clicks at t, t+300 and t+650 accept the first and the last.
    var lastClickedTimeInMillis = 0L
    setOnClickListener {
        val currentTimeInMillis = System.currentTimeMillis()
        if (abs(currentTimeInMillis - lastClickedTimeInMillis) >= intervalInMillis) {
            lastClickedTimeInMillis = currentTimeInMillis
            onClick(it)
        }
    }
}

fun View.setPaddingTop(padding: Int) {
    setPadding(
        paddingLeft,
        padding,
        paddingRight,
        paddingBottom
    )
}
