/*
 * Declares the waiter, continuation and segment types the channel code builds on, plus a
 * stack-trace hook that returns its argument unchanged.
 */
package app.channels

import kotlinx.coroutines.CancellableContinuation

// The library types the channel files use where kotlinx's own are internal.

/** A suspended sender or receiver that a channel segment cell holds. */
interface Waiter {
    /**
     * Receives the segment and the cell index where the waiter is held.
     */
    fun invokeOnCancellation(segment: Segment<*>, index: Int)
}

interface CancellableContinuationImpl<in T> : CancellableContinuation<T>, Waiter

/** A node of a channel's segment list. */
abstract class Segment<S : Segment<S>>

/** Stack-trace recovery is kotlinx's internal: the exception is thrown as it is. */
internal fun <E : Throwable> recoverStackTrace(exception: E): E = exception
