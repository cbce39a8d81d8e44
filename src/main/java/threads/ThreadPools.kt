/*
 * Builds a ThreadPoolExecutor with named threads that drops the oldest queued task on overflow.
 */
package threads

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A pool of named threads ("name-1", ...). Tasks queue up to queueCapacity; extra threads up to
 * max start only when the queue is full, and past that the oldest queued task gives way.
 */
fun newThreadPool(
    name: String,
    core: Int = 1,
    max: Int = core,
    queueCapacity: Int = Int.MAX_VALUE
): ThreadPoolExecutor {
    val count = AtomicInteger()
    // With the default unbounded queue, max is never reached and nothing is dropped; threads above
    // core retire after 30 idle seconds. For example, with core 1, max 2 and capacity 2: task 1
    // runs, tasks 2 and 3 queue, task 4 gets a second thread, and task 5 evicts task 2.
    return ThreadPoolExecutor(
        core, max, 30, TimeUnit.SECONDS, LinkedBlockingQueue(queueCapacity),
        { Thread(it, "$name-${count.incrementAndGet()}") },
        ThreadPoolExecutor.DiscardOldestPolicy()
    )
}
