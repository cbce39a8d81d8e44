package viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel

/** The activity's own instance of a view model that needs no arguments, made on first use. */
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(): Lazy<VM> = viewModels()
