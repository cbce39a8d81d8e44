package app.channels

import kotlinx.coroutines.channels.ChannelResult

class ContinuationWaiter<E>: Waiter {
    /**
     * Must be assigned before invokeOnCancellation is called, or access throws.
     */
    lateinit var continuation: CancellableContinuationImpl<ChannelResult<E>>

    override fun invokeOnCancellation(
        segment: Segment<*>,
        index: Int
    ) {
        continuation.invokeOnCancellation(segment, index)
    }
}
