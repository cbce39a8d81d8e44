package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers for tests that drive the app's screens. */
object Screens {

    /** Runs the main looper, its clock moving on (for delays), until [done] holds; work on other threads gets real time. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out")
    }

    /** Lays out [rv] (screens built by Robolectric get no frames of their own) and returns its rows. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return List(rv.childCount) { rv.getChildAt(it) }
    }

    /** The first view of [type] under [root] that [match]es, depth first. */
    fun <T : View> find(root: View, type: Class<T>, match: (T) -> Boolean = { true }): T =
        findOrNull(root, type, match) ?: throw NoSuchElementException(type.simpleName)

    private fun <T : View> findOrNull(root: View, type: Class<T>, match: (T) -> Boolean): T? {
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findOrNull(root.getChildAt(i), type, match)?.let { return it }
        return null
    }
}
