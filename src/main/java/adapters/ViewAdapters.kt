/*
 * Static binding setters that put a boolean onto a view: activated state directly, and visibility
 * through ViewAdapter.visibleOrGone.
 */
package adapters

import android.view.View
import viewadapter.ViewAdapter

/**
 * Activated state and visibility from a bound boolean.
 */
object ViewAdapters {

    @JvmStatic
    fun setActivated(view: View, activated: Boolean) {
        view.isActivated = activated
    }

    /** VISIBLE or GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewAdapter.visibleOrGone(view, visible)
}
