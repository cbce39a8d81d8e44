/*
 * Gives lifecycle owners a way to subscribe to and publish EventMessage values through a FlowBus
 * view model obtained from AppViewModelStoreOwner, choosing the sticky or non-sticky event stream
 * by the sticky flag.
 */
package com.minebex.taximeter.comon.bus

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.event.AppViewModelStoreOwner
import app.event.EventMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    sticky:Boolean = false,
    action: (event: EventMessage) -> Unit
) {
    AppViewModelStoreOwner.createViewModel(FlowBus::class.java)
        .getEvent(EventMessage::class.java,sticky)
        .observe(this, dispatcher, minActiveState, action)
}


fun postEvent(
    event: EventMessage,
    timeout:Long = 0L,
    sticky : Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    Log.d("FlowBus", "send_${Thread.currentThread().name}_$event")
    val scope =  AppViewModelStoreOwner.createViewModel(FlowBus::class.java).viewModelScope
    // The emit runs later in the view model's scope, so this call returns before delivery and the
    // timeout delay never blocks the caller.
    scope.launch(dispatcher) {
        delay(timeout)
        AppViewModelStoreOwner.createViewModel(FlowBus::class.java)
            .getEvent(EventMessage::class.java,sticky).emit(event)
    }
}
