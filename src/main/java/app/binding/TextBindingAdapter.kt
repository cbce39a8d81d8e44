package app.binding

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Text adapters the bindings call statically; each is the androidx TextViewBindingAdapter one.
 */
object TextBindingAdapter {

    /** Leaves the view alone when the text is unchanged, so a cursor in an EditText stays put. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** The size is in pixels, as the bindings pass Resources.getDimension values. */
    @JvmStatic
    fun setTextSize(view: TextView, size: Float) = TextViewBindingAdapter.setTextSize(view, size)

    @JvmStatic
    fun setTextWatcher(
        view: TextView,
        before: TextViewBindingAdapter.BeforeTextChanged?,
        on: TextViewBindingAdapter.OnTextChanged?,
        after: TextViewBindingAdapter.AfterTextChanged?,
        textAttrChanged: InverseBindingListener?
    ) = TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged)

    @JvmStatic
    fun getTextString(view: TextView): String = TextViewBindingAdapter.getTextString(view)
}
