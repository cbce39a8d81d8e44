/*
 * Feeds lifecycle events into a LifecycleRegistry owned by the given provider. Each event is
 * posted to the front of the main looper's queue. Before a new event is queued, any event that has
 * not run yet is executed at once, so events reach observers in the order they were dispatched.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleDispatcher(private val provider: LifecycleOwner) {

    private val registry: LifecycleRegistry by lazy {
        LifecycleRegistry(provider)
    }

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var pendingDispatch: DispatchRunnable? = null

    /**
     * The dispatched flag makes the event run at most once, whether it is triggered early by
     * dispatch or later by the handler.
     */
    class DispatchRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
        var dispatched = false
        override fun run() {
            if (!dispatched) {
                registry.handleLifecycleEvent(event)
                dispatched = true
            }
        }
    }

    fun getLifecycle(): Lifecycle = registry


    fun dispatchOnCreate() {
        dispatch(Lifecycle.Event.ON_CREATE)
    }

    fun dispatchOnStart() {
        dispatch(Lifecycle.Event.ON_START)
    }

    fun dispatchOnStop() {
        dispatch(Lifecycle.Event.ON_STOP)
    }

    fun dispatchOnDestroy() {
        dispatch(Lifecycle.Event.ON_DESTROY)
    }


    fun dispatch(event: Lifecycle.Event) {
        // Example: calling dispatchOnStart and then dispatchOnStop runs ON_START immediately on
        // the second call. When the handler later runs that ON_START runnable, it is skipped
        // because it has already been dispatched.
        pendingDispatch?.run()
        pendingDispatch = DispatchRunnable(registry, event)
        handler.postAtFrontOfQueue(pendingDispatch!!)
    }
}
