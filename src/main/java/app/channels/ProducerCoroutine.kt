/*
 * A coroutine that serves as the producer scope and closes its channel when the block finishes or
 * is cancelled.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true),
    ProducerScope<E> {
    override val isActive: Boolean
        get() {
            return super.isActive
        }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // If the channel was already closed and nothing handled the cause, the cause goes to the
        // context's exception handler.
        if (!_channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        _channel.close()
    }
}
