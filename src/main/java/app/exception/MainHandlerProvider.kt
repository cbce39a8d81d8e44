/*
 * Builds a main-thread dispatcher around an asynchronous handler on the main looper. If building
 * it throws, Main is null. createHandler chooses how to make the async handler based on the API
 * level.
 */
@file:JvmName("MainHandlerProvider")

package app.exception

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val Main: HandlerDispatcher? = try {
    HandlerContext(
        createHandler(
            Looper.getMainLooper(),
            true
        )
    )
} catch (t: Throwable) {
    null
}

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    
    // From API 28, Handler.createAsync is called reflectively.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    
    // Below API 28, the hidden three-argument constructor is used with a null callback and async
    // set to true.
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            java.lang.Boolean.TYPE
        )
    } catch (ignore: NoSuchMethodException) {
        // Hidden constructor absent; fall back to a plain handler.
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}
