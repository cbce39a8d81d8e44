package app.channels

import app.channels.CoroutineContexts as b0_2
import kotlinx.coroutines.CoroutineScope as f0_2
import kotlinx.coroutines.CoroutineStart as h0_2
import kotlinx.coroutines.Job as m1_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext as g_2
import kotlin.coroutines.EmptyCoroutineContext as h_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Builds a channel with the given capacity and overflow policy, runs block in a child coroutine
 * and returns that coroutine as the receive side; onCompletion is registered before start so it
 * cannot be missed.
 */
fun <E> f0_2.produce(
    context: g_2 = h_2.a,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: h0_2 = h0_2.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = b0_2.d(this, context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) coroutine.b0(onCompletion)
    coroutine.H0(start, coroutine, block)
    return coroutine
}

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The scope must be the current job itself, otherwise the close callback would resume a
    // foreign coroutine.
    check(coroutineContext[m1_2.P] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs on close and on cancellation alike.
        block()
    }
}
