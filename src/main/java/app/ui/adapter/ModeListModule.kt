/*
 * Binds each ModeRowItem of the mode list, exposing its ModeItem as the item variable and showing
 * the last-use label only on the selected row. The detail, edit and meter buttons pass the row to
 * the listener through throttled clicks.
 */
package app.ui.adapter

import com.minonex.taximeter.BR
import com.idanatz.oneadapter.external.modules.ItemModule
import com.minonex.taximeter.R
import app.databinding.ItemModeListBinding
import app.extensions.setThrottledClick
import app.extensions.setVisibleOrGone

class ModeListModule : ItemModule<ModeRowItem>() {

    interface ModeListListener {
        fun onMeterClick(item: ModeRowItem)
        fun onDetailClick(item: ModeRowItem)
        fun onEditClick(item: ModeRowItem)
    }

    /**
     * Read at click time, so it may be set after binding; while null, clicks do nothing.
     */
    private var listener: ModeListListener? = null

    init {
        config { setLayoutResource(R.layout.item_mode_list) }
        onBind { model, viewBinder, _ ->
            val binding = viewBinder.bindings(ItemModeListBinding::bind)
            binding.setVariable(BR.item, model.data)
            binding.btnDetail.setThrottledClick { listener?.onDetailClick(model) }
            binding.btnEdit.setThrottledClick { listener?.onEditClick(model) }
            binding.btnMeter.setThrottledClick { listener?.onMeterClick(model) }
            binding.tvLastUse.setVisibleOrGone(model.selected)
        }
    }

    fun setListener(listener: ModeListListener?) {
        this.listener = listener
    }
}
