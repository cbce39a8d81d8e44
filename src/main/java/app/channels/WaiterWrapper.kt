/*
 * Holds a waiter; its string form shows the wrapped waiter's string.
 */
package app.channels

class WaiterWrapper(
    val waiter: Waiter
) {
    override fun toString(): String {
        return "WaiterEB($waiter)"
    }
}
