package app.channels

import e6.l2
import e6.l_2
import j6.e0_2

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
