/*
 * @JvmStatic adapters that pass a view and a bound boolean straight to ViewAdapter's matching
 * visibility helpers.
 */
package visibilitybinding

import android.view.View
import viewadapter.ViewAdapter

/**
 * Visibility from a bound boolean.
 */
object VisibilityBindingAdapter {

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = ViewAdapter.visibleOrGone(view, visible)

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) = ViewAdapter.visibleOrInvisible(view, visible)
}
