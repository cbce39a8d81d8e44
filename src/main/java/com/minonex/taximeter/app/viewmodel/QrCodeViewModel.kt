/*
 * Holds two observable flags for the receipt dialog and offers them under several names: two
 * functions, plus two inner wrappers whose properties read and write the same flags. Writing
 * Selection.isWechat or QrCodeState.hasQrCode therefore refreshes every binding on the underlying
 * flag.
 */
package com.minonex.taximeter.app.viewmodel

import androidx.databinding.ObservableBoolean
import app.settings.AppSettings

/**
 * The receipt code dialog (layout_qrcode_dialog): which code is chosen and whether it is saved.
 */
class QrCodeViewModel(val totalAmount: Double) {
    /** The WeChat code is chosen (else Alipay); it starts from the last choice. */
    val alternateSelected = ObservableBoolean(AppSettings.isSelectedWechatQRCode)

    /** A code is saved for the choice. */
    val qrCodeShown = ObservableBoolean()
    val selection = Selection()

    /** alternateSelected and qrCodeShown under the names the portrait layout reads. */
    fun getIsDisplayed() = alternateSelected
    fun getIsChecked() = qrCodeShown
    val qrCodeState = QrCodeState()

    inner class Selection {
        var isWechat: Boolean
            get() = alternateSelected.get()
            set(value) = alternateSelected.set(value)
    }

    inner class QrCodeState {
        var hasQrCode: Boolean
            get() = qrCodeShown.get()
            set(value) = qrCodeShown.set(value)
    }
}
