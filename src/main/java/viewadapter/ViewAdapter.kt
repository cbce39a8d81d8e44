/*
 * Binding adapters that copy a boolean into a view's visibility or enabled state.
 */
package viewadapter

import android.view.View

/**
 * Visibility and enabled state from a bound boolean.
 */
object ViewAdapter {

    /** VISIBLE or GONE. */
    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** VISIBLE or INVISIBLE, so the view keeps its space. */
    @JvmStatic
    fun visibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** VISIBLE or GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = visibleOrGone(view, visible)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        // A disabled view gets no click callbacks and takes its drawables' disabled state.
        view.isEnabled = enabled
    }
}
