package widgetbinding

import android.widget.CompoundButton
import androidx.databinding.adapters.CompoundButtonBindingAdapter

/**
 * Checked state from a bound boolean; an unchanged value fires no listener.
 */
object SwitchBindingAdapter {

    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) =
        CompoundButtonBindingAdapter.setChecked(view, checked)
}
