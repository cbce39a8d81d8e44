/*
 * A binding adapter that sets a TextView's accessibility description.
 */
package label

import android.widget.TextView

/**
 * The text read out for a view (its content description).
 */
object LabelBindingAdapter {

    @JvmStatic
    fun setDescription(view: TextView, description: String?) {
        // A null description clears it.
        view.contentDescription = description
    }
}
