/*
 * Three observable flags for the record page; wechatPayVisible returns the very ObservableBoolean
 * of feeDetailVisible, so setting either updates both bindings.
 */
package viewmodel

import androidx.databinding.ObservableBoolean

/**
 * The record page's view switches, bound by fragment_record_detail.
 */
class RecordDetailViewState {
    val alipayHidden = ObservableBoolean()
    val feeDetailVisible = ObservableBoolean()
    /** The binding's name for [feeDetailVisible]: l_wechatpy is the fee breakdown. */
    val wechatPayVisible get() = feeDetailVisible
    val qrCodeMissing = ObservableBoolean()
}
