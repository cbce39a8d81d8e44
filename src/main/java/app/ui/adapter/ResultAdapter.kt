/*
 * Adapts a fixed list to data-bound rows. Each holder inflates layout. Binding sets the item, runs
 * the bindings at once and installs a tap handler that reports the current position. The list is
 * only read, never changed, so getItemCount is always its size.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.minonex.taximeter.BR

/**
 * A list of [items] shown through the data-bound row [layout]: each row's binding gets its item
 * as the variable `item` (or `data`, where the row names it so), and a tap reports the row.
 */
class ResultAdapter<T, VB : ViewDataBinding>(
    private val items: List<T>,
    @LayoutRes private val layout: Int
) : RecyclerView.Adapter<ResultAdapter.Holder<VB>>() {

    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T?)
    }

    /**
     * While null, taps are ignored.
     */
    private var listener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        this.listener = listener
    }

    class Holder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated without attaching to parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // setVariable returns false when the layout has no such variable, so the second call
            // is the fallback. If the layout has neither variable, the row stays unbound.
            if (!setVariable(BR.item, item)) setVariable(BR.data, item)
            // Binds now instead of on the next frame, so a recycled row never shows the previous
            // item.
            executePendingBindings()
            root.setOnClickListener {
                // The position is read at tap time, not when the row was bound, so a row that has
                // moved reports its current index and item.
                val at = holder.bindingAdapterPosition
                // NO_POSITION means the row is no longer in the adapter, for example while it is
                // being removed. Such taps are ignored.
                if (at != RecyclerView.NO_POSITION) listener?.onItemClick(at, items[at])
            }
        }
    }
}
