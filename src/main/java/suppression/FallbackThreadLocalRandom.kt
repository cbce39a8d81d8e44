/*
 * Gives each thread its own generator, so concurrent callers never share state.
 */
package suppression

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/** A Random over one java.util.Random per thread (the stdlib's class of this name is internal). */
class FallbackThreadLocalRandom : Random() {
    private val random = object : ThreadLocal<Random>() {
        // Created on a thread's first draw.
        override fun initialValue() = java.util.Random().asKotlinRandom()
    }

    override fun nextBits(bitCount: Int): Int = random.get()!!.nextBits(bitCount)
}
