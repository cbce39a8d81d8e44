/*
 * Pairs a text model with the module that displays it in bottom list dialogs. The model's identity
 * and content both come from its text. Each bound row forwards taps to a listener that can be set.
 */
package app.ui.adapter

import app.databinding.ListDialogItemBinding
import app.extensions.setThrottledClick
import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.external.modules.ItemModule
import com.minonex.taximeter.R

/** One line of text in a bottom list dialog. */
class TextItemModel(val text: String) : Diffable {
    /**
     * Rows with equal text share an id, so duplicate texts look like one item to diffing.
     */
    override fun getUniqueIdentifier(): Long = text.hashCode().toLong()

    /**
     * Content is equal only for another TextItemModel with the same text.
     */
    override fun areContentTheSame(other: Any) = other is TextItemModel && other.text == text
}

/**
 * Rows of text (item_list_dialog); a tap reports the row's position.
 */
class TextItemModule : ItemModule<TextItemModel>() {

    fun interface ItemListener {
        fun onItemClick(position: Int)
    }

    /**
     * null by default, so taps before setListener are ignored.
     */
    private var listener: ItemListener? = null

    init {
        config { setLayoutResource(R.layout.item_list_dialog) }
        onBind { model, viewBinder, metadata ->
            val binding = viewBinder.bindings(ListDialogItemBinding::bind)
            binding.titleText.text = model.text
            // The click is set again on every bind, so it reports the position the row was last
            // bound at.
            binding.root.setThrottledClick { listener?.onItemClick(metadata.position) }
        }
    }

    fun setListener(listener: ItemListener?) {
        this.listener = listener
    }
}
