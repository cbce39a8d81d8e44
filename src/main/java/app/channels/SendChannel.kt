package app.channels

import kotlinx.coroutines.channels.ChannelResult

interface SendChannel<in E> {
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)

    public fun close(cause: Throwable? = null): Boolean

    fun offerInternal(element: E): ChannelResult<Unit>

    fun isFull(): Boolean

    /**
     * Returns false when rejected without error; a failure cause is thrown through
     * recoverStackTrace.
     */
    fun offer(element: E): Boolean {
        val result = offerInternal(element)
        if (result.isSuccess) return true
        result.exceptionOrNull()?.let { throw recoverStackTrace(it) }
        return false
    }
}
