/*
 * Lazily fetches the activity's view model from ViewModelProvider on first access and, when that
 * model is a LifecycleObserver, subscribes it once to the activity's lifecycle.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's own instance of a view model that needs no arguments, made on first use and
 * following the activity's lifecycle.
 */
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(): Lazy<VM> = lazy {
    ViewModelProvider(this)[VM::class.java].also { if (it is LifecycleObserver) lifecycle.addObserver(it) }
}
