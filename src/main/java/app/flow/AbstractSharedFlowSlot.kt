package app.flow

import kotlin.coroutines.Continuation

/**
 * The callers invoke both methods with the owning flow's monitor held.
 */
internal abstract class AbstractSharedFlowSlot<F> {
    /**
     * Atomically allocates this slot to a flow and returns `true` on success, `false` otherwise
     */
    abstract fun allocateLocked(flow: F): Boolean

    /**
     * Atomically frees this slot by the specified [flow] returns an array of continuations to
     * resume or an empty array, if nothing to resume.
     */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
