/*
 * Wraps a coroutine context and forwards get, plus, minusKey and fold to it unchanged, while
 * holding a Throwable alongside. The contexts returned by plus and minusKey no longer carry that
 * exception.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

internal class ExceptionContext(private val exception: Throwable, private val context: CoroutineContext) :
    CoroutineContext by context {
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = context[key]

    override fun plus(other: CoroutineContext): CoroutineContext {
        return context.plus(other)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return context.minusKey(key)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) =
        context.fold(initial, operation)
}
