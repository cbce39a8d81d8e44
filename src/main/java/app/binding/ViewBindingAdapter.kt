/*
 * Binding setters that map a boolean onto a view's visibility or enabled state, each delegating to
 * ViewAdapter.
 */
package app.binding

import android.view.View
import viewadapter.ViewAdapter

/**
 * Visibility and enabled state from a bound boolean.
 */
object ViewBindingAdapter {

    /** VISIBLE or GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewAdapter.visibleOrGone(view, visible)

    /** VISIBLE or INVISIBLE, so the view keeps its space. */
    @JvmStatic
    fun setShown(view: View, shown: Boolean) = ViewAdapter.visibleOrInvisible(view, shown)

    /**
     * Forwards the bound value to ViewAdapter.setEnabled.
     */
    @JvmStatic
    fun applyEnabled(view: View, enabled: Boolean) = ViewAdapter.setEnabled(view, enabled)
}
