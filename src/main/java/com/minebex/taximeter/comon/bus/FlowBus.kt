/*
 * Keeps one Event per event class and sticky flag in a concurrent map. getEvent creates that Event
 * on first request and returns the same one afterwards, so emitters and observers meet by asking
 * for the same pair.
 */
package com.minebex.taximeter.comon.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's event bus: one shared flow per event class (and per sticky flag). A sticky flow
 * replays its last event to a new observer.
 */
class FlowBus : ViewModel() {

    private val events = ConcurrentHashMap<String, Event<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getEvent(clazz: Class<T>, sticky: Boolean): Event<T> =
        events.getOrPut("${clazz.name}_$sticky") { Event<T>(sticky) } as Event<T>

    class Event<T>(sticky: Boolean) {
        // With no collector, a non-sticky event is dropped; the 64 extra slots let emit return
        // without waiting on slow collectors until those slots fill.
        private val flow = MutableSharedFlow<T>(replay = if (sticky) 1 else 0, extraBufferCapacity = 64)

        suspend fun emit(event: T) = flow.emit(event)

        /**
         * Delivers events to action while owner is at least in minActiveState.
         */
        fun observe(
            owner: LifecycleOwner,
            dispatcher: CoroutineDispatcher,
            minActiveState: Lifecycle.State,
            action: (T) -> Unit
        ) {
            owner.lifecycleScope.launch(dispatcher) {
                // Collection stops below minActiveState and restarts on return, when a sticky flow
                // redelivers its latest event; each observe call adds another collector.
                owner.repeatOnLifecycle(minActiveState) {
                    flow.collect { action(it) }
                }
            }
        }
    }
}
