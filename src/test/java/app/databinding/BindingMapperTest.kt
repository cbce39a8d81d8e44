/*
 * Inflates data-binding layouts under Robolectric and checks which binding class each one yields
 * and what its views show once a variable is set. Every test sets a variable by its BR id and then
 * calls executePendingBindings before reading views, because binding changes are applied later
 * otherwise. The QR dialog layout is checked in both orientations, since the landscape qualifier
 * yields a different binding implementation.
 */
package app.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.minonex.taximeter.BR
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.viewmodel.QrCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BindingMapperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * No parent and no attaching: the binding's root stands alone, which is enough for reading
     * text and visibility.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun walletRowShowsItsTransaction() {
        val binding = inflate<TransactionsBinding>(R.layout.item_wallet_record)
        assertTrue(binding is TransactionsBindingImpl)
        val row = Transactions(description = "购买会员", consumedAmount = 1250, afterBalance = 300, updateTimestamp = "2024-09-29")
        // setVariable returns true only when the layout declares that variable, so this also
        // proves BR.data belongs to the wallet row.
        assertTrue(binding.setVariable(BR.data, row))
        binding.executePendingBindings()
        assertEquals("购买会员", binding.descriptionText.text.toString())
        // Amounts are in hundredths: consumedAmount 1250 shows as +12.50 and afterBalance 300 as
        // 3.00, the %+ flag forcing a sign onto credits too.
        assertEquals(String.format("%+.2f元", 12.5), binding.amountText.text.toString())
        assertEquals(View.VISIBLE, binding.amountText.visibility)
        assertEquals(String.format("余额：%.2f元", 3.0), binding.balanceText.text.toString())

        binding.setVariable(BR.data, row.copy(consumedAmount = -500)) // a debit shows its minus sign
        binding.executePendingBindings()
        assertEquals(String.format("%+.2f元", -5.0), binding.amountText.text.toString())
        assertEquals(View.VISIBLE, binding.amountText.visibility)
    }

    @Test
    fun qrCodeDialogPortraitShowsTheAmountAndTheChosenCode() {
        val binding = inflate<LayoutQrcodeDialogBinding>(R.layout.layout_qrcode_dialog)
        assertTrue(binding is QrcodeDialogBinding)
        val viewModel = QrCodeViewModel(12.5).apply { selection.isWechat = false }
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        // The expected text comes from the same string resource with 12.5 as its argument, so it
        // follows whatever format that resource holds.
        assertEquals(context.getString(R.string.qrcode_dialog_total_amount_holder, 12.5), binding.totalAmountText.text.toString())
        assertTrue(binding.tvQrCodeAlipay.isEnabled)
        assertFalse(binding.tvQrCodeWechat.isEnabled)

        // Only executePendingBindings runs again after the change, so the flip of both enabled
        // states relies on the selection notifying the binding itself.
        viewModel.selection.isWechat = true
        binding.executePendingBindings()
        assertFalse(binding.tvQrCodeAlipay.isEnabled)
        assertTrue(binding.tvQrCodeWechat.isEnabled)
    }

    @Test
    @Config(qualifiers = "land")
    fun qrCodeDialogLandscapeHasItsOwnBinding() {
        val binding = inflate<LayoutQrcodeDialogBinding>(R.layout.layout_qrcode_dialog)
        // With the land qualifier the same layout id yields QrCodeDialogBinding instead of the
        // portrait QrcodeDialogBinding, both typed as LayoutQrcodeDialogBinding.
        assertTrue(binding is QrCodeDialogBinding)
        binding.setVariable(BR.viewModel, QrCodeViewModel(8.0))
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.qrcode_dialog_total_amount_holder, 8.0), binding.totalAmountText.text.toString())
    }
}
