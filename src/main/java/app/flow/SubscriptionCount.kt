/*
 * A counter exposed read-only as StateFlow<Int>. Its value changes only through increment.
 */
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The number of collectors as a StateFlow (kotlinx's own SubscriptionCountStateFlow is private). */
internal class SubscriptionCount private constructor(private val count: MutableStateFlow<Int>) :
    StateFlow<Int> by count {
    constructor(initialValue: Int) : this(MutableStateFlow(initialValue))

    /**
     * update retries until its compare-and-set succeeds. For example, from 3, concurrent calls
     * with 1 and -1 end at 3.
     */
    fun increment(delta: Int) = count.update { it + delta }
}
