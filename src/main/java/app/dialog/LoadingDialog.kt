/*
 * A loading dialog whose content comes from LoadingDialogBinding and stays open until code
 * dismisses it.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import app.databinding.LoadingDialogBinding

class LoadingDialog(private val context: Context, private val themeResId: Int = 0) : AppCompatDialog(context, themeResId) {
    /**
     * Inflated with the dialog's own layoutInflater on first use, which is in onCreate.
     */
    private val binding by lazy {
        LoadingDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press and outside taps cannot close this dialog; it must be dismissed in code.
        setCancelable(false)
        setupContent()
    }

    /**
     * Empty hook, called after the content view is set.
     */
    fun setupContent() {}
}
