package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import com.minebex.taximeter.comon.base.BaseViewModel
import qrcode.QrCodeImages

class QRCodeViewModel : BaseViewModel() {
    /**
     * Built eagerly with the view model; each instance holds its own images.
     */
    val qrCodeImages = QrCodeImages()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    private fun initData() {
        launchUI {
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
