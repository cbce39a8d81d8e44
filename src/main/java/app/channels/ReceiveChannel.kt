/*
 * The consumer side of a channel: iterate over its elements, or cancel with a cause.
 */
package app.channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator

interface ReceiveChannel<out E> {
    fun iterator(): ChannelIterator<E>
    fun cancel(cause: CancellationException?)
}
