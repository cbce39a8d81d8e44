/*
 * A one-method listener that InputTextWatcher calls after every edit.
 */
package app.widget

/** Told whether an input field has gone empty (its caret back at the far left) as the user types. */
interface InputStateCallback {
    fun onStateChanged(isEmpty: Boolean)
}
