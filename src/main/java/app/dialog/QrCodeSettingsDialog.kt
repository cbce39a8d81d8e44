/*
 * Shows a dialog for choosing between WeChat and Alipay QR codes for a given amount, and reports
 * whether the chosen code's image file exists. Each selection tap updates both the view model and
 * the persisted AppSettings flag, then rechecks the file. The layout binds to the view model and
 * the settings store.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.minonex.taximeter.BR
import com.minonex.taximeter.app.data.AppPreferences
import app.databinding.LayoutQrcodeDialogBinding
import app.extensions.setThrottledClick
import app.settings.AppSettings
import com.minonex.taximeter.app.ui.QRCodeManageActivity
import com.minonex.taximeter.app.viewmodel.QrCodeViewModel
import java.io.File

/**
 * 二维码设置对话框
 * 用于管理和显示微信/支付宝二维码
 */
class QrCodeSettingsDialog(
    private val context: Context,
    private val amount: Double,
    private val themeResId: Int = 0
) : BaseBindingDialog<LayoutQrcodeDialogBinding>(context, themeResId) {

    /**
     * Lazy, so the view model is built with amount on first use, in onCreate's updateQrStatus
     * call.
     */
    private val viewModel: QrCodeViewModel by lazy { QrCodeViewModel(amount) }

    override fun createBinding(): LayoutQrcodeDialogBinding {
        return LayoutQrcodeDialogBinding.inflate(layoutInflater)
    }

    /**
     * 更新二维码状态
     */
    private fun updateQrStatus() {
        // Picks the stored path for the current choice; hasQrCode is true only when a file exists
        // at that path.
        val qrCodePath = if (viewModel.selection.isWechat) {
            AppPreferences.settingsStore.wechatQrCodePath
        } else {
            AppPreferences.settingsStore.alipayQrCodePath
        }

        viewModel.qrCodeState.hasQrCode = File(qrCodePath).exists()
    }

    /**
     * 绑定事件监听器
     */
    private fun bindListeners() {
        // 管理二维码
        binding.btnSetQrcode.setThrottledClick { openManage() }

        // 选择支付宝
        binding.tvQrCodeAlipay.setThrottledClick {
            viewModel.selection.isWechat = false
            // Persists the choice alongside the view-model flag, then rechecks the Alipay file.
            AppSettings.isSelectedWechatQRCode = false
            updateQrStatus()
        }

        // 选择微信
        binding.tvQrCodeWechat.setThrottledClick {
            viewModel.selection.isWechat = true
            // Same as the Alipay branch, but for WeChat.
            AppSettings.isSelectedWechatQRCode = true
            updateQrStatus()
        }

        // 关闭对话框
        binding.root.setThrottledClick {
            // Any tap that reaches the root view closes the dialog.
            dismiss()
        }
    }

    /**
     * 打开二维码管理页面
     */
    private fun openManage() {
        // Without a top activity, nothing opens and the dialog stays. Otherwise the manage screen
        // opens for the current choice and the dialog closes.
        ActivityUtils.getTopActivity()?.let { activity ->
            QRCodeManageActivity.start(activity, viewModel.selection.isWechat)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置对话框高度为屏幕高度的80%
        val screenHeight = getContext().resources.displayMetrics.heightPixels
        // The root must sit in a FrameLayout for this cast. For example, a 2000 px tall screen
        // gives a 1600 px dialog.
        binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams)
            .apply { height = (screenHeight * 0.8).toInt() }

        // 设置数据绑定
        updateQrStatus()
        // updateQrStatus runs first, so the bound view model already carries the initial hasQrCode
        // value.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.settings, AppPreferences.settingsStore)

        // 绑定事件
        bindListeners()
    }
}
