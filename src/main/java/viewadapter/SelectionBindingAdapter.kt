/*
 * Copies a bound boolean into View.isSelected, which state-list drawables read.
 */
package viewadapter

import android.view.View

/**
 * Selected state from a bound boolean (the row's selector background follows it).
 */
object SelectionBindingAdapter {

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
