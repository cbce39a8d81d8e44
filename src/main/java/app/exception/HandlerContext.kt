/*
 * Lets coroutines run on an Android Handler's thread. Dispatched blocks and delayed resumes both
 * go through the handler's message queue.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.exception

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Dispatches onto [handler]'s thread (kotlinx-coroutines-android's HandlerContext, whose base class
 * is sealed there).
 */
class HandlerContext(private val handler: Handler) : HandlerDispatcher() {
    // Immediate dispatching is not offered.
    override val immediate: MainCoroutineDispatcher
        get() = throw UnsupportedOperationException("immediate")

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Every block is posted, even when the caller is already on the handler's thread, so it
        // runs after the messages already queued.
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // The resume is posted to run on the handler's thread once timeMillis milliseconds have
        // passed.
        handler.postDelayed({ continuation.resume(Unit) }, timeMillis)
    }
}
