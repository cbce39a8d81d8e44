/*
 * Callback pair: onInput passes entered text, onSubmit signals submission.
 */
package app.dialog

interface InputTextListener {
    fun onInput(text: String)

    fun onSubmit()
}
