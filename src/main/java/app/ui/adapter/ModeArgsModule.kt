/*
 * Binds each MeterItemModel row of the pricing-argument list. The layout gets the model's calcMode
 * and enabled flag as binding variables. A lazily created MeterArgsRenderer then fills the rest,
 * using whatever listener was last set. Rows of enabled models also get handlers that write
 * checkbox and switch changes straight back into calcMode.
 */
package app.ui.adapter

import com.minonex.taximeter.BR
import com.idanatz.oneadapter.external.modules.ItemModule
import com.minonex.taximeter.R
import app.databinding.ModeArgsItemBinding
import app.extensions.setVisibleOrGone
import app.extensions.setVisibleOrInvisible
import app.meter.util.MeterArgsRenderer

/**
 * 计价参数列表 ItemModule。
 */
class ModeArgsModule(
    private val enabled: Boolean = false,
    var initPos: Int = -1
) : ItemModule<MeterItemModel>() {

    private var listener: ModeArgsListener? = null

    interface ModeArgsListener {
        fun onItemSelected(pos: Int, item: MeterItemModel)
    }

    init {
        config {
            setLayoutResource(R.layout.item_mode_args)
        }
        onCreate { }
        onBind { model, viewBinder, metadata ->
            val binding = viewBinder.bindings(ModeArgsItemBinding::bind)
            binding.setVariable(BR.item, model.calcMode)
            binding.setVariable(BR.enabled, model.enabled)
            bindItem(binding, model)
            binding.llArgsTime.setVisibleOrInvisible(model.calcDetailVisible)
            // Marks only the row whose adapter position equals initPos; the default -1 matches no
            // row.
            binding.tvArgsCurrent.setVisibleOrGone(metadata.position == initPos)
            // Disabled rows stop here, so they get no edit handlers.
            if (!model.enabled) {
                return@onBind
            }

            binding.cbStartPrice.setOnClickListener {
                binding.cbStartPrice.isChecked = !binding.cbStartPrice.isChecked
                model.calcMode.startPriceContainWaitingTime = binding.cbStartPrice.isChecked
                binding.tvStartingWaitingTimeFee.isEnabled = binding.cbStartPrice.isChecked
            }
            binding.switchEnable.setOnCheckedChangeListener { _, isChecked ->
                model.calcMode.enable = isChecked
                // Re-sets the item variable so bound views reflect the new enable value.
                binding.setVariable(BR.item, model.calcMode)
            }
        }
        onUnbind { model, binding, metadata -> }
    }

    /**
     * Created on first bind with the constructor's enabled flag.
     */
    private val binder by lazy { MeterArgsRenderer(enabled) }

    fun setListener(listener: ModeArgsListener?) {
        this.listener = listener
    }

    private fun bindItem(binding: ModeArgsItemBinding, item: MeterItemModel) {
        binder.bindAll(binding, listener, item)
    }
}
