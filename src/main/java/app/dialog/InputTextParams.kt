/*
 * Settings for a text input dialog; by default the field takes decimal numbers and the listener is
 * null.
 */
package app.dialog

import android.text.InputType

data class InputTextParams(
    val title: String = "",
    val inputText: Any = "",
    val inputHintText: String = "",
    val submitText: String = "确定",
    var listener: InputTextListener? = null,
    val inputType: Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
)
