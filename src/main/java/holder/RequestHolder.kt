package holder

import androidx.databinding.ObservableField

/**
 * The login form's input, two-way bound to fragment_login's phone and code fields.
 */
class RequestHolder {
    val phone = ObservableField<String>()
    val smsCode = ObservableField<String>()
}
