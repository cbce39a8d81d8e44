package viewmodel

import androidx.databinding.ObservableBoolean

/**
 * The record page's view switches, bound by fragment_record_detail.
 */
class RecordDetailViewModel2 {
    val alipayHidden = ObservableBoolean()
    val wechatPayVisible = ObservableBoolean()
    val feeDetailVisible = ObservableBoolean()
    val qrCodeMissing = ObservableBoolean()
}
