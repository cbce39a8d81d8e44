/*
 * Coroutine exception handler that acts only on API levels 26 and 27; on other levels it does
 * nothing. There it passes the exception to the thread's hidden uncaught-exception pre-handler,
 * which it finds by reflection. The lookup result, a method or null, is cached in a volatile
 * field. That field holds this instance as a "not yet looked up" marker, so a failed lookup is
 * never tried again.
 */
package app.exception

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    
    // Holds this instance until the reflective lookup has run, then the method or null
    @Volatile
    private var _preHandler: Any? = this
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            // The method is static, so it is invoked with a null receiver. If the result is null
            // or not a handler, nothing happens.
            val handler = preHandler?.invoke(null)
            if (handler is Thread.UncaughtExceptionHandler) {
                handler.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }
    
    val preHandler: Method?
        get() {
            val handler = _preHandler
            if (handler !== this) {
                return handler as Method?
            }
            val method = try {
                val preHandler =
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                // The method is kept only if it is both public and static. Any reflection error
                // also caches null.
                if (Modifier.isPublic(preHandler.modifiers) &&
                    Modifier.isStatic(preHandler.modifiers)
                ) {
                    preHandler
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            _preHandler = method
            return method
        }
}
