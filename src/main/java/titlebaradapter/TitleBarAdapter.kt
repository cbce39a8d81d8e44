/*
 * A binding adapter that forwards a title to ModeBindingAdapter.setTitle.
 */
package titlebaradapter

import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import titlebinding.ModeBindingAdapter

/**
 * The title bar's centre text.
 */
object TitleBarAdapter {

    @JvmStatic
    fun setTitle(titleBar: CommonTitleBar, title: String?) = ModeBindingAdapter.setTitle(titleBar, title)
}
