/*
 * Base for dialogs laid out by a view binding. Subclasses only supply the binding and read it
 * through binding.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is the view binding createBinding makes; the binding is built on first
 * use and set as the content when the dialog is created.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId) {

    /**
     * lazy calls createBinding once, on the first read, and returns that same binding afterwards.
     * A read before onCreate builds it early, and that instance becomes the content.
     */
    val binding: VB by lazy { createBinding() }

    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
