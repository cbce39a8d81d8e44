/*
 * Shows the saved receipt-code image for the chosen kind and replaces it when tapped. The system
 * content picker returns an image, which is written to that kind's stored path, redisplayed and
 * announced on the event bus. The launch extra fixes the kind for the screen's whole life, and
 * each path is read from the settings store whenever it is needed.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.MineQrcodeBinding
import app.event.EventMessage
import app.event.MessageType
import app.extensions.setThrottledClick
import app.meter.util.ImageManager
import app.settings.AppSettings
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minebex.taximeter.comon.bus.postEvent
import com.minonex.taximeter.BR
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.vm.QRCodeViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.coroutines.launch
import java.io.File

/**
 * The driver's own receipt code (WeChat or Alipay): the saved image, and a tap on it picks a new
 * one from the device, which is stored for the receipt dialog (UPDATE_QR_CODE).
 */
class QRCodeManageActivity : BaseVBActivity<MineQrcodeBinding>(), CommonTitleBar.OnTitleBarListener {

    companion object {
        /**
         * Opens the kind that was selected last time.
         */
        fun start(context: Context) = start(context, AppSettings.isSelectedWechatQRCode)

        fun start(context: Context, isWechat: Boolean) {
            context.startActivity(Intent(context, QRCodeManageActivity::class.java).putExtra("is_wechat", isWechat))
        }
    }

    private val viewModel: QRCodeViewModel by viewModels()

    /**
     * Read once; a launch without the extra is treated as true.
     */
    private val isWechat by lazy { intent.getBooleanExtra("is_wechat", true) }

    private val imagePath: String
        get() = if (isWechat) AppPreferences.settingsStore.wechatQrCodePath else AppPreferences.settingsStore.alipayQrCodePath

    /**
     * Registered during construction, as the result API requires before the activity starts; a
     * null uri means the picker was cancelled, and nothing changes.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { saveImage(it) }
    }

    override fun createBinding() = MineQrcodeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.centerTextView.text = getString(if (isWechat) R.string.wechat_pay_qr_code else R.string.alipaly_qr_code)
        showImage()
    }

    override fun setListeners() {
        binding.titleBar.setListener(this)
        binding.ivQrCode.setThrottledClick { imagePicker.launch("image/*") }
        lifecycle.addObserver(viewModel)
    }

    private fun showImage() {
        viewModel.qrCodeImages.alternateImage = imagePath
        // The saved image is shown only if its file exists on disk.
        viewModel.qrCodeImages.showAlternate.set(File(imagePath).exists())
        binding.setVariable(BR.qrCodeInfo, viewModel.qrCodeImages)
        // Applies the new values now instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun saveImage(uri: Uri) {
        // Runs in the activity's scope, so leaving the screen cancels it; if saveFile returns
        // false, nothing is refreshed or posted.
        lifecycleScope.launch {
            if (ImageManager.saveFile(this@QRCodeManageActivity, uri, imagePath)) {
                showImage()
                postEvent(EventMessage(MessageType.UPDATE_QR_CODE.code, true))
            }
        }
    }

    override fun onClicked(v: View?, action: Int, extra: String?) {
        // All other title bar actions are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish()
    }
}
