/*
 * Shows a list of ModeMeter objects in a RecyclerView, inflating one data-bound item layout per
 * holder and handing each holder its ModeMeter. setModes replaces the whole list and redraws every
 * row; before any list is set, the adapter shows nothing.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.minonex.taximeter.R
import app.databinding.ModeMeterItemBinding

/**
 * 多表显示 Adapter
 */
class ModeMeterAdapter : RecyclerView.Adapter<MultiMeterViewHolder>() {

    private val layoutId: Int = R.layout.item_mode_meter
    private var modes: List<ModeMeter>? = null

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused at the same position.
        return position
    }

    override fun onBindViewHolder(holder: MultiMeterViewHolder, position: Int) {

        modes?.let {
            it[position]?.let { item ->
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiMeterViewHolder {
        val binding: ModeMeterItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return MultiMeterViewHolder(binding)
    }


    fun setModes(list: List<ModeMeter>) {
        this.modes = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = modes?.size ?: 0
}
