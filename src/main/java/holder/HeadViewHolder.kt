package holder

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.minonex.taximeter.R

/**
 * The search head of the fare estimate screens (layout_calculate_head). The destination search
 * calls its views tvTitle (city / nationwide), etInput (destination), tvRight (done) and tvRight2
 * (tariff); the route screen calls them titleView (destination), backView, finishView and
 * modeDetailView.
 */
class HeadViewHolder(root: View) {

    constructor(binding: ViewBinding) : this(binding.root)

    val tvTitle: TextView = root.findViewById(R.id.tv_city)
    val etInput: EditText = root.findViewById(R.id.tv_end_point)
    val tvRight: TextView = root.findViewById(R.id.btn_text)
    val tvRight2: TextView = root.findViewById(R.id.btn_arg_detail)

    val titleView: TextView get() = etInput
    val backView: ImageView = root.findViewById(R.id.btn_close)
    val finishView: TextView get() = tvRight
    val modeDetailView: TextView get() = tvRight2
}
