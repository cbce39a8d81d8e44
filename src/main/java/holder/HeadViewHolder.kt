/*
 * Finds the search head's views by id once, when the holder is built.
 */
package holder

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.minonex.taximeter.R

/**
 * The search head of the fare estimate screens (layout_calculate_head): tvTitle (city /
 * nationwide), etInput (destination), backView, finishView (done) and modeDetailView (tariff).
 */
class HeadViewHolder(root: View) {

    /**
     * Uses only the binding's root, so any binding whose tree contains these ids works.
     */
    constructor(binding: ViewBinding) : this(binding.root)

    /**
     * Every lookup must succeed: a missing id throws NullPointerException, and a view of another
     * class throws ClassCastException at construction.
     */
    val tvTitle: TextView = root.findViewById(R.id.tv_city)
    val etInput: EditText = root.findViewById(R.id.tv_end_point)
    val finishView: TextView = root.findViewById(R.id.btn_text)
    val modeDetailView: TextView = root.findViewById(R.id.btn_arg_detail)
    val backView: ImageView = root.findViewById(R.id.btn_close)
}
