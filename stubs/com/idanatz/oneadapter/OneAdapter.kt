// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): a RecyclerView adapter that
// draws each item with the item module registered for the item's class and diffs new lists with
// DiffUtil.
package com.idanatz.oneadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder

@Suppress("UNCHECKED_CAST")
class OneAdapter(recyclerView: RecyclerView, block: OneAdapter.() -> Unit) :
    RecyclerView.Adapter<OneAdapter.Holder>() {

    val itemModules = mutableListOf<ItemModule<*>>()
    private var items: List<Diffable> = emptyList()

    class Holder(view: View, val module: ItemModule<Diffable>) : RecyclerView.ViewHolder(view) {
        val viewBinder = ViewBinder(view)
        internal var model: Diffable? = null
        internal var position = RecyclerView.NO_POSITION
    }

    init {
        block()
        recyclerView.adapter = this
    }

    fun setItems(items: List<Diffable>) {
        val old = this.items
        val new = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) = sameItem(old[oldPos], new[newPos])
            override fun areContentsTheSame(oldPos: Int, newPos: Int) = new[newPos].areContentTheSame(old[oldPos])
        })
        this.items = new
        diff.dispatchUpdatesTo(this)
    }

    /** Puts [item] in place of the item with its id and redraws that row. */
    fun update(item: Diffable) {
        val position = getItemPosition(item)
        if (position < 0) return
        items = items.toMutableList().also { it[position] = item }
        notifyItemChanged(position)
    }

    /** Redraws the row at [position]. */
    fun update(position: Int) = notifyItemChanged(position)

    /** Position of the item with [item]'s id, or -1. */
    fun getItemPosition(item: Diffable) = items.indexOfFirst { sameItem(it, item) }

    private fun sameItem(a: Diffable, b: Diffable) =
        a.javaClass == b.javaClass && a.getUniqueIdentifier() == b.getUniqueIdentifier()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = itemModules.indexOfFirst { it.modelClass.isInstance(item) }
        check(index >= 0) { "no item module for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val module = itemModules[viewType] as ItemModule<Diffable>
        val view = LayoutInflater.from(parent.context).inflate(module.layoutResource, parent, false)
        val holder = Holder(view, module)
        module.create?.invoke(holder.viewBinder)
        if (module.eventHooks.isNotEmpty()) {
            view.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    module.eventHooks.forEach { it.click?.invoke(items[position], holder.viewBinder, Metadata(position)) }
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position]
        holder.model = model
        holder.position = position
        holder.module.bind?.invoke(model, holder.viewBinder, Metadata(position))
    }

    override fun onViewRecycled(holder: Holder) {
        val model = holder.model ?: return
        holder.module.unbind?.invoke(model, holder.viewBinder, Metadata(holder.position))
        holder.model = null
    }
}
