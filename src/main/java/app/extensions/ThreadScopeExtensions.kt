/*
 * Offers app-wide coroutine scopes, each created lazily on first use, and shortcuts that launch a
 * block on the IO or main dispatcher.
 */
package app.extensions

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object ThreadScopeExtensions {

    val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
    val uiScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }
    private val singleThreadScope: CoroutineScope by lazy { CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher()) }

    /**
     * The returned Job lets callers cancel or join the launched work; neither helper waits for it.
     */
    fun runOnIO(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)
    fun runOnUI(block: suspend CoroutineScope.() -> Unit): Job = uiScope.launch(block = block)

}
