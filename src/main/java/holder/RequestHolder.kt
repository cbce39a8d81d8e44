/*
 * Two LiveData fields that a layout can bind two-way; each holds null until the user types or code
 * sets it.
 */
package holder

import androidx.lifecycle.MutableLiveData

/** What the login form has typed: the phone number and the SMS code. */
class RequestHolder {
    val phone = MutableLiveData<String>()
    val smsCode = MutableLiveData<String>()
}
