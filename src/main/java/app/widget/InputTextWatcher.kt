/*
 * Adapts TextWatcher to InputStateCallback and uses only the after-change hook.
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher

/** Reports each edit to [callback]: true once the field is empty. */
class InputTextWatcher(private val callback: InputStateCallback) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null counts as empty; for example, deleting the last character reports true and then
        // typing one reports false.
        callback.onStateChanged(s.isNullOrEmpty())
    }
}
