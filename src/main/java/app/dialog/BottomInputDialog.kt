/*
 * Bottom dialog that collects one line of text and hands it to the listener held in
 * InputTextParams. It acts as its own LifecycleOwner: onCreate, window attach, hide and dismiss
 * push the create, start, stop and destroy events through LifecycleDispatcher. setParams stores
 * the params and queues applyParams on that lifecycle, so the field is configured only once the
 * dialog is shown. applyParams binds the params, sets the input type and then focuses the field
 * and opens the keyboard. Text is submitted trimmed, through either the keyboard's done key or the
 * confirm button.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.minonex.taximeter.BR
import app.databinding.BottomInputDialogBinding
import app.extensions.setThrottledClick
import app.extensions.setVisibleOrGone
import app.ui.LifecycleDispatcher
import app.widget.InputStateCallback
import app.widget.InputTextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 输入弹窗
 */
class BottomInputDialog(
    private val context: Context,
    private val themeResId: Int
) : BaseBindingDialog<BottomInputDialogBinding>(context, themeResId), CommonTitleBar.OnTitleBarListener,
    LifecycleOwner, InputStateCallback {

    private val lifecycleDispatcher by lazy { LifecycleDispatcher(this) }

    private val textWatcher by lazy { InputTextWatcher(this) }

    /**
     * Only the IME done action is consumed; returning false for any other action leaves it to the
     * default handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitInput()
            return@OnEditorActionListener true
        }
        false
    }

    /**
     * Must be set through setParams before the title bar is clicked or input is submitted, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var params: InputTextParams

    override fun createBinding(): BottomInputDialogBinding {
        return BottomInputDialogBinding.inflate(layoutInflater)
    }

    override fun onClicked(view: View, action: Int, extra: String?) {
        // 标题栏点击动作码
        when (action) {
            // The left title text calls onSubmit, which passes no text, unlike the done key and
            // confirm button, which call onInput.
            CommonTitleBar.ACTION_LEFT_TEXT -> {
                params.listener?.onSubmit()
            }
            CommonTitleBar.ACTION_RIGHT_TEXT -> {
                dismiss()
            }
        }
    }

    override fun onStateChanged(isEmpty: Boolean) {

    }

    override fun dismiss() {
        super.dismiss()
        // Moving to DESTROYED after the window is dismissed cancels any launchWhenStarted block
        // from setParams that has not run yet.
        lifecycleDispatcher.dispatchOnDestroy()
    }

    override fun hide() {
        // Focus is cleared and the keyboard is hidden before the window is hidden, so the keyboard
        // is not left open over the screen behind.
        clearInputFocus()
        super.hide()
        lifecycleDispatcher.dispatchOnStop()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.getLifecycle()

    private fun clearInputFocus() {
        binding.etInput.clearFocus()
        KeyboardUtils.hideSoftInput(binding.etInput)
    }

    private fun setupViews() {
        binding.run {
            etInput.addTextChangedListener(textWatcher)
            etInput.setOnEditorActionListener(editorActionListener)
            titleBar.setListener(this@BottomInputDialog)
            tvConfirm.setThrottledClick { submitInput() }
        }
    }

    suspend fun applyParams() {
        when (params.inputText) {
            is Long -> {
                binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
            is Int -> {
                binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        binding.setVariable(BR.params, params)
        binding.etInput.inputType = params.inputType
        // Focusing is deferred by 100 ms on the view's message queue rather than done inside this
        // call.
        binding.etInput.postDelayed({
            focusInput()
        }, 100L)
        // The left title text is visible only if the field already holds text at this point, for
        // example after setText was called before the dialog was shown.
        binding.titleBar.leftTextView.setVisibleOrGone(binding.etInput.text.length > 0)
    }

    private fun focusInput() {
        binding.run {
            etInput.requestFocus()
            // Places the cursor after any existing text.
            etInput.setSelection(etInput.length())
            // The !! throws if the input method service cannot be obtained.
            ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
                .showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun submitInput() {
        // Surrounding whitespace is removed, so "  12 " is passed on as "12".
        params.listener?.onInput(binding.etInput.text.toString().trim())
    }

    fun setText(s: String) {
        binding.etInput.setText(s)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED is reached here, which releases the applyParams block queued by setParams.
        lifecycleDispatcher.dispatchOnStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Views and listeners are set up before CREATED is dispatched.
        lifecycleDispatcher.dispatchOnCreate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setParams(params: InputTextParams) {
        this.params = params
        // Runs once the dialog's lifecycle reaches STARTED, when it is shown. It is cancelled if
        // the lifecycle is destroyed first.
        lifecycleScope.launchWhenStarted { applyParams() }
    }
}
