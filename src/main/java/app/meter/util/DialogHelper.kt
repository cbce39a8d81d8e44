/*
 * Opens dialogs on the current top activity, and each returns silently when there is none. The
 * extra fee dialog is prefilled with the current fee and passes parsed numbers back through the
 * callback, while the price list shows update records.
 */
package app.meter.util

import com.blankj.utilcode.util.ActivityUtils
import com.minonex.taximeter.R
import com.minonex.taximeter.app.vo.MeterInfo
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import app.dialog.BottomInputDialog
import app.dialog.InputTextListener
import app.dialog.InputTextParams
import app.dialog.PriceUpdateDialog

object DialogHelper {

    /**
     * Holds the dialog so the listener methods can clear or close it.
     */
    class InputCallback(
        private val dialog: BottomInputDialog,
        private val updateExtFee: (Double) -> Unit,
    ) : InputTextListener {
        /**
         * Only clears the field; the dialog is closed in onInput.
         */
        override fun onSubmit() {
            dialog.setText("")
        }

        override fun onInput(text: String) {
            dialog.dismiss()

            // Blank input just closes the dialog and leaves the fee unchanged.
            // So does text that is not a number.
            if (text.isNotEmpty() && text.isNotBlank()) {
                text.toDoubleOrNull()?.let { updateExtFee.invoke(it) }
            }
        }
    }

    fun showExtraFeeDialog(meterInfo: MeterInfo, updateExtFee: (Double) -> Unit) {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        val dialog = BottomInputDialog(topActivity, R.style.bottom_input_dialog)

        val inputCallback = InputCallback(dialog, updateExtFee)

        // A zero fee is shown as "0" rather than going through the formatter.
        val preValue = if (meterInfo.extraFee == 0.0) {
            "0"
        } else {
            PriceFormatter.formatOptionalDecimals(meterInfo.extraFee)
        }
        dialog.setParams(
            InputTextParams(
                title = "设置附加费",
                inputText = preValue,
                listener = inputCallback
            )
        )
        dialog.show()
    }

    fun showPriceUpdateList(list: List<PriceUpdateRecord>) {
        val topActivity = ActivityUtils.getTopActivity() ?: return

        // An empty record list means pricing has not started, so a toast asks the user to start it
        // instead of showing the dialog.
        if (list.isEmpty()) {
            ToastUtils.showShortToast("请先开始计价")
            return
        }
        val priceDialog = PriceUpdateDialog(topActivity, list)
        priceDialog.show()
    }
}
