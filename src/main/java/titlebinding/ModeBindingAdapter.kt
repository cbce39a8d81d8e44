/*
 * Sets a title bar's centre text from a bound string; null shows no text.
 */
package titlebinding

import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * The title bar's centre text.
 */
object ModeBindingAdapter {

    @JvmStatic
    fun setTitle(titleBar: CommonTitleBar, title: String?) {
        titleBar.centerTextView.text = title
    }
}
