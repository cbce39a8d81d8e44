/*
 * Holds one loading flag, which is null until first set.
 */
package loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether a screen's background load is running, for its loading dialog. */
class LoadingState {
    val loading = MutableLiveData<Boolean>()

    /**
     * Returns the same object, typed as read-only LiveData for observers.
     */
    fun asLiveData(): LiveData<Boolean> = loading
}
