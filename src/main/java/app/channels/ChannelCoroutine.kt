@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine that is also both ends of [_channel] (kotlinx's own ChannelCoroutine is internal),
 * with the member names ProducerCoroutine and produce use: c = isActive, F0 = onCancelled,
 * G0 = onCompleted, b0 = invokeOnCompletion, H0 = start.
 */
open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    protected val _channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob, active), SendChannel<E>, ReceiveChannel<E> {
    open fun c(): Boolean = isActive

    protected open fun F0(cause: Throwable, handled: Boolean) {}

    protected open fun G0(value: Unit) {}

    final override fun onCancelled(cause: Throwable, handled: Boolean) = F0(cause, handled)

    final override fun onCompleted(value: Unit) = G0(value)

    fun b0(handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)

    fun <R> H0(start: CoroutineStart, receiver: R, block: suspend R.() -> Unit) = start(start, receiver, block)

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = _channel.invokeOnClose(handler)

    override fun close(cause: Throwable?): Boolean = _channel.close(cause)

    override fun offerInternal(element: E) = _channel.trySend(element)

    // kotlinx channels no longer tell whether a send would suspend.
    override fun isFull(): Boolean = throw UnsupportedOperationException("isFull")

    override fun iterator() = _channel.iterator()

    /** Cancels the channel and this coroutine alike. */
    override fun cancel(cause: CancellationException?) {
        _channel.cancel(cause)
        super.cancel(cause)
    }
}
