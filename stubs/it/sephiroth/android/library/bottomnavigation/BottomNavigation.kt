// Stand-in for BottomNavigation 3.x (it.sephiroth.android.library.bottomnavigation; the served 2.0.2
// is a support-library build without this API): one clickable tab per item of the menu given in
// the `bottomMenu` attribute; the selected tab is marked.
package it.sephiroth.android.library.bottomnavigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.minonex.taximeter.R

class BottomNavigation(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnMenuItemSelectionListener {
        fun onMenuItemSelect(itemId: Int, position: Int, fromUser: Boolean)
        fun onMenuItemReselect(itemId: Int, position: Int, fromUser: Boolean)
    }

    var menuItemSelectionListener: OnMenuItemSelectionListener? = null

    private val menu = PopupMenu(context, this).menu
    private var selectedIndex = 0

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigation)
        val menuRes = a.getResourceId(R.styleable.BottomNavigation_bottomMenu, 0)
        a.recycle()
        if (menuRes != 0) MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val tab = TextView(context)
            tab.text = item.title
            tab.gravity = Gravity.CENTER
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
            tab.setOnClickListener { select(i, true) }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        mark()
    }

    /**
     * animate is ignored; the library animates the change when it is true.
     */
    fun setSelectedIndex(index: Int, animate: Boolean) = select(index, false)

    private fun select(index: Int, fromUser: Boolean) {
        val itemId = menu.getItem(index).itemId
        if (index == selectedIndex) {
            menuItemSelectionListener?.onMenuItemReselect(itemId, index, fromUser)
            return
        }
        selectedIndex = index
        mark()
        menuItemSelectionListener?.onMenuItemSelect(itemId, index, fromUser)
    }

    private fun mark() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            val selected = i == selectedIndex
            tab.isSelected = selected
            // Colours are fixed here; the library takes them from its attributes and theme.
            tab.setTextColor(if (selected) 0xFF1565C0.toInt() else 0xFF616161.toInt())
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
