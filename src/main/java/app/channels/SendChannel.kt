package app.channels

import app.channels.StackTraces as g0_2
import kotlinx.coroutines.channels.ChannelResult

interface SendChannel<in E> {
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    public fun close(cause: Throwable? = null): Boolean

    fun offerInternal(element: E): ChannelResult<Unit>

    fun isFull(): Boolean

    /**
     * Returns false when rejected without error; a failure cause is thrown through g0_2.a.
     */
    fun offer(element: E): Boolean {
        val result = offerInternal(element)
        if (result.isSuccess) return true
        result.exceptionOrNull()?.let { throw g0_2.a(it) }
        return false
    }
}
