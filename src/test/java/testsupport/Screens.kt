/*
 * Opens and inspects the app's screens under Robolectric. mineTab builds the main screen and hands
 * back its mine fragment. Taps there start other activities, which Robolectric only records, so
 * started finds the recorded intent and start and open build that activity from it. Built screens
 * get no frames, so texts and rows measure and lay out views by hand before reading them, and find
 * searches a view tree. idleUntil moves the looper clock while it polls, unlike TestApp.await.
 */
package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.mine.MineFragment
import com.minonex.taximeter.app.ui.MainActivity
import com.minonex.taximeter.app.vm.MainViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's screens the way a user reaches them (the main screen's mine tab, the screens started from there), and helpers to drive them. */
object Screens {

    /** The main screen for the signed-in user, once its sync has loaded the member time, and its mine tab. */
    fun mineTab(): Pair<ActivityController<MainActivity>, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sync's request runs off the main thread, so this waits until it has posted the
        // member time.
        TestApp.await { ViewModelProvider(main.get())[MainViewModel::class.java].memberTimeLiveData.value != null }
        // single() throws unless exactly one MineFragment is attached.
        return main to main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The intent the app started [screen] with (starts of other screens before it are passed over). */
    fun started(screen: Class<out Activity>): Intent? {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity takes intents off Robolectric's queue, so the ones skipped here are
        // gone for later calls; the result is null when the queue runs out.
        var intent = started.nextStartedActivity
        while (intent != null && intent.component?.className != screen.name) intent = started.nextStartedActivity
        return intent
    }

    /** Builds the [T] the app started, as the system would. */
    inline fun <reified T : Activity> start(): ActivityController<T> =
        Robolectric.buildActivity(T::class.java, checkNotNull(started(T::class.java)) { "${T::class.java.simpleName} was not started" }).setup()

    /**
     * Builds [T] from its recorded intent up to resumed and returns the activity without its
     * controller.
     */
    inline fun <reified T : Activity> open(): T = start<T>().get()

    /** Clicks the view [id] under [root]. */
    fun click(root: View, id: Int) = check(root.findViewById<View>(id).performClick())

    /** The texts shown under [root], after a layout pass (lists create their rows in it). */
    fun texts(root: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // bindings apply at the next frame
        // The width is fixed at 1080 px and the height capped at 4000 px, so list rows past that
        // cap are never created and never read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // An invisible or gone view hides its whole subtree, and empty texts are left out.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }


    /** Runs the main looper, its clock moving on (for delays), until [done] holds; work on other threads gets real time. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            // Each round moves the looper clock 50 ms, so delayed posts fire, while the sleep
            // gives other threads real time; the 5 s timeout counts real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        // Throws AssertionError, where TestApp.await fails with IllegalStateException.
        throw AssertionError("timed out")
    }

    /** Lays out [rv] (screens built by Robolectric get no frames of their own) and returns its rows. */
    fun rows(rv: RecyclerView): List<View> {
        // Same fixed width as texts, with up to 8000 px of height for the rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Only the rows the layout created are returned, in child order.
        return List(rv.childCount) { rv.getChildAt(it) }
    }

    /** The first view of [type] under [root] that [match]es, depth first. */
    fun <T : View> find(root: View, type: Class<T>, match: (T) -> Boolean = { true }): T =
        findOrNull(root, type, match) ?: throw NoSuchElementException(type.simpleName)

    private fun <T : View> findOrNull(root: View, type: Class<T>, match: (T) -> Boolean): T? {
        // The root is tested before its children, so a matching root wins over any match below it.
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) findOrNull(root.getChildAt(i), type, match)?.let { return it }
        return null
    }
}
