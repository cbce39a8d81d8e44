/*
 * The scope of a producer block: a coroutine scope that can also send.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

interface ProducerScope<in E>: CoroutineScope, SendChannel<E> {
}
