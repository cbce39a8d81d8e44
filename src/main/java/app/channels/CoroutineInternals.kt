package app.channels

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The library names the channel files use where kotlinx's own are internal, top-level functions or
// have other member names.

/** A suspended sender or receiver that a channel segment cell holds; c = invokeOnCancellation. */
interface Waiter {
    fun c(segment: Segment<*>, index: Int)
}

interface CancellableContinuationImpl<in T> : CancellableContinuation<T>, Waiter

/** A node of a channel's segment list. */
abstract class Segment<S : Segment<S>>

internal object CoroutineContexts {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun d(scope: CoroutineScope, context: CoroutineContext) = scope.newCoroutineContext(context)
}

internal object CoroutineExceptions {
    @OptIn(InternalCoroutinesApi::class)
    fun a(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

/** Stack-trace recovery is kotlinx's internal: the exception is thrown as it is. */
internal object StackTraces {
    fun <E : Throwable> a(exception: E): E = exception
}

internal val Job.Key.P: Job.Key
    get() = this

internal val EmptyCoroutineContext.a: EmptyCoroutineContext
    get() = this
