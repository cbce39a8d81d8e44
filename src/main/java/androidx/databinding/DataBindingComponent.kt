// androidx.databinding.DataBindingComponent, which the data-binding compiler generates into an
// app. The app's binding adapters are all static, so it has no members.
package androidx.databinding

/**
 * Any class can implement it without adding a method.
 */
interface DataBindingComponent
