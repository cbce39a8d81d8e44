/*
 * Renders payment types from item_payment_type and reports selection changes to an optional
 * listener. Each click passes the previous and the clicked position.
 */
package app.ui.adapter

import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.internal.holders.ViewBinder
import app.databinding.PaymentTypeItemBinding
import com.minonex.taximeter.BR
import com.minonex.taximeter.R

class PaymentTypeModule : ItemModule<PaymentTypeItem>() {
    /**
     * Starts at 0, so the first click reports 0 as the old position.
     */
    var selectedPosition: Int = 0
    interface PaymentTypeListener {
        fun onSelected(oldPos: Int, newPos: Int)
    }

    private var listener: PaymentTypeListener? = null

    init {
        config {
            setLayoutResource(R.layout.item_payment_type)
        }
        onBind { item: PaymentTypeItem, viewBinder: ViewBinder, _ ->
            viewBinder.bindings(PaymentTypeItemBinding::bind).setVariable(BR.item, item)
        }

        eventHooks += ClickEventHook<PaymentTypeItem>().apply {
            onClick { _, _, metadata ->
                listener?.onSelected(selectedPosition, metadata.position)
                selectedPosition = metadata.position
            }
        }
    }

    fun setListener(listener: PaymentTypeListener?) {
        this.listener = listener
    }
}
