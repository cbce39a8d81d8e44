/*
 * Gives every RecyclerView item the same fixed pixel offsets on each side, taken from the
 * constructor; each side defaults to zero.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val top: Int = 0,
    private val left: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
): RecyclerView.ItemDecoration() {
    /**
     * Sets all four sides on every call, replacing any values the Rect already held.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
        outRect.bottom = bottom
        outRect.top = top
    }
}
