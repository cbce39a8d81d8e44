package app.flow

import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * Slot array, collector count and next index are read and changed only while holding this object's
 * monitor.
 */
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null // allocated when needed
    // Collector 的数量
    protected var nCollectors = 0
    // 下一个动态位置
    protected var nextIndex = 0

    private var _subscriptCount: SubscriptionCount? = null

    /**
     * SubscriptionCount
     */
    protected val subscriptCount: StateFlow<Int>
        get() = synchronized(this) { // allocate under synchronized
            // Created lazily and seeded with the current collector count so it starts in step.
            _subscriptCount ?: SubscriptionCount(nCollectors).also { _subscriptCount = it }
        }

    /**
     * Creates a new array of the specified [size] for subclasses.
     */
    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Creates a new instance of the slot for subclasses.
     */
    protected abstract fun createSlot(): S

    /**
     * 申请流的Slot
     */
    protected fun allocateSlot(): S {
        // Captured under the lock but incremented after it, so the update runs without holding the
        // monitor.
        var subscriptCount: SubscriptionCount?
        val slot = synchronized(this) {
            // 获取slots, 默认大小为2
            val slots = slots
                .let { // Allocate new array
                    // The array starts at 2 slots and doubles whenever every slot is taken: 2, 4,
                    // 8.
                    if (it == null) {
                        createSlotArray(2).also { slots = it }
                    } else if (nCollectors >= it.size) {
                        slots = it.copyOf(2 * it.size)
                        slots!!
                    } else {
                        it
                    }
                } // Get a free slot or create a new one
            var index = nextIndex
            var slot: S
            // Scans from nextIndex and wraps; fewer collectors than slots means a free slot
            // exists.
            while (true) {
                // Slots are created only when first reached.
                slot = slots[index] ?: createSlot().also { slots[index] = it } // 按需创建
                index++
                if (index >= slots.size) {
                    index = 0
                } // wrap around
                // allocateLocked runs with the monitor held.
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            // Update counters (protected by lock)
            nextIndex = index // update next index each time when collector is allocated
            // Next allocation resumes scanning just after this slot.
            nCollectors++ // increase number of collectors
            subscriptCount = _subscriptCount
            slot
        }
        // increments subscription count
        //订阅数加 1
        subscriptCount?.increment(1)
        return slot
    }

    /**
     * Continuations are collected under the lock but resumed after leaving it.
     */
    protected fun freeSlot(slot: S) {
        // Release slot, remove one collector
        var subscriptCount: SubscriptionCount?

        val toWake: Array<Continuation<Unit>?> = synchronized(this) {
            nCollectors--
            subscriptCount = _subscriptCount
            // With no collectors left, scanning restarts from slot 0.
            if (nCollectors == 0) nextIndex = 0 // reset index
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) // returns array of continuations to resume
        }
        // 1. Resume
        for (cont in toWake) cont?.resumeWith(Result.success(Unit))
        // 2. Decrements subscription count
        subscriptCount?.increment(-1)
    }
}
