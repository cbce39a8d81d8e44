/*
 * ViewModel that also observes a lifecycle and offers coroutine launch helpers on viewModelScope.
 * Once it is added to an owner's lifecycle, it holds that owner from onCreate until onDestroy and
 * then clears it.
 */
package com.minebex.taximeter.comon.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val className = javaClass.simpleName

    val owner: LifecycleOwner? get() = _owner
    /**
     * Null before the observed lifecycle reaches onCreate and after onDestroy.
     */
    private var _owner: LifecycleOwner? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        _owner = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        _owner = null
    }

    /**
     * Runs on viewModelScope's main-thread dispatcher and is cancelled when the ViewModel is
     * cleared.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(block = block)

    /**
     * Same as launchUI but on the IO dispatcher, so view updates must switch back to the main
     * thread.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(context = Dispatchers.IO, block = block)

}
