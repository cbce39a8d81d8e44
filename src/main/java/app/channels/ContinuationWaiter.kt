package app.channels

import app.channels.Waiter as l2
import app.channels.CancellableContinuationImpl as l_2
import app.channels.Segment as e0_2
import kotlinx.coroutines.channels.ChannelResult

class ContinuationWaiter<E>: l2 {
    /**
     * Must be assigned before c is called, or access throws.
     */
    lateinit var continuation: l_2<ChannelResult<E>>

    override fun c(
        segment: e0_2<*>,
        index: Int
    ) {
        continuation.c(segment, index)
    }
}
