/*
 * Renders each PriceUpdateRecordItem as a single text line in the price record dialog.
 */
package app.ui.adapter

import app.databinding.PriceRecordDialogBinding
import app.meter.util.PriceFormatter
import app.meter.util.TimeUtils
import com.idanatz.oneadapter.external.modules.ItemModule
import com.minonex.taximeter.R

/**
 * One fare increment per row (item_price_record_list_dialog): its time, kind and amount.
 */
class PriceUpdateModule : ItemModule<PriceUpdateRecordItem>() {
    init {
        config { setLayoutResource(R.layout.item_price_record_list_dialog) }
        onBind { model, viewBinder, _ ->
            val record = model.record
            // The line is the formatted time, then the fee type name, then the amount with a plus
            // sign and 元. Parts are separated by two spaces.
            viewBinder.bindings(PriceRecordDialogBinding::bind).titleText.text =
                "${TimeUtils.formatDateTime(record.timestamp)}  ${record.feeType.typeName}  +${PriceFormatter.formatOptionalDecimals(record.updateAmount)}元"
        }
    }
}
