package app.channels

import app.channels.Waiter as l2

class WaiterWrapper(
    val waiter: l2
) {
    override fun toString(): String {
        // Debug label includes the wrapped waiter's own text.
        return "WaiterEB($waiter)"
    }
}
