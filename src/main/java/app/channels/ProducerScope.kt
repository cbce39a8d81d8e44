package app.channels

import kotlinx.coroutines.CoroutineScope as f0_2

/**
 * Lets the producer body both launch coroutines and send elements.
 */
interface ProducerScope<in E>: f0_2, SendChannel<E> {
}
