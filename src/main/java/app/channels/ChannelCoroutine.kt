/*
 * A coroutine whose job side comes from AbstractCoroutine and whose channel side forwards to
 * _channel. Closing, close handlers, non-suspending sends and iteration all go to the wrapped
 * channel, and cancellation reaches both. The file-wide opt-in is what permits subclassing
 * AbstractCoroutine.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine that is also both ends of [_channel] (kotlinx's own ChannelCoroutine is internal).
 */
open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    protected val _channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob, active), SendChannel<E>, ReceiveChannel<E> {
    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = _channel.invokeOnClose(handler)

    override fun close(cause: Throwable?): Boolean = _channel.close(cause)

    /**
     * trySend never suspends, and its result tells whether the element went in.
     */
    override fun offerInternal(element: E) = _channel.trySend(element)

    // kotlinx channels no longer tell whether a send would suspend.
    override fun isFull(): Boolean = throw UnsupportedOperationException("isFull")

    override fun iterator() = _channel.iterator()

    /** Cancels the channel and this coroutine alike. */
    override fun cancel(cause: CancellationException?) {
        // The channel is cancelled first, then the job.
        _channel.cancel(cause)
        super.cancel(cause)
    }
}
