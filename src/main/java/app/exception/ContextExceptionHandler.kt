package app.exception

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/** CoroutineExceptionHandler as AndroidExceptionHandler names it: B = handleException, O = its key. */
interface ContextExceptionHandler : CoroutineExceptionHandler {
    fun B(context: CoroutineContext, exception: Throwable)

    override fun handleException(context: CoroutineContext, exception: Throwable) = B(context, exception)

    companion object {
        val O = CoroutineExceptionHandler.Key
    }
}
