/*
 * Shows a payment QR code for a good and closes once a payment result arrives. `start` passes the
 * good id as an extra, and `initView` hands that intent to the view model. `observeData` registers
 * the view model on the lifecycle and requests the order. When `codeUrlData` emits, the code is
 * drawn, the progress bar is hidden and order-state checking starts. When `payResultData` emits,
 * its `msg` is shown as a toast and the screen finishes one second later.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.codec.QrCodeEncoder
import app.databinding.QrcodePayBinding
import app.extensions.gone
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.minonex.taximeter.app.vm.QRCodePayViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 扫码支付界面
 */
class QRCodePayActivity: BaseVBActivity<QrcodePayBinding>(), CommonTitleBar.OnTitleBarListener {

    companion object {
        /**
         * 启动支付界面
         * @param context 上下文实体
         * @param goodId 商品id
         */
        fun start(context: Context, goodId: Int){
            val intent = Intent(context, QRCodePayActivity::class.java)
            // The id travels as the "good_id" Int extra of the intent that `initView` later passes
            // to `parseIntent`.
            intent.putExtra("good_id", goodId)
            context.startActivity(intent)
        }
    }

    // 扫码支付数据模型
    private val viewModel: QRCodePayViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun<T : ViewModel>create(modelClass: Class<T>): T {
                // The factory ignores `modelClass` and always builds `QRCodePayViewModel`, so the
                // unchecked cast holds only because `viewModels` asks for that class.
                return QRCodePayViewModel() as T
            }
        }
    }

    override fun createBinding(): QrcodePayBinding = QrcodePayBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // 解析跳转请求数据
        viewModel.parseIntent(intent)
    }

    override fun setListeners() {
        binding.titleBar.setListener(this)
    }

    override fun initObservable() {
        // 显示二维码
        with(viewModel) {
            codeUrlData.observe(this@QRCodePayActivity, Observer {
                // Checking starts inside the observer, so every new `codeUrlData` emission calls
                // `startCheckOrderState` again.
                showQrCode(it)
                // 隐藏加载进度
                binding.progressBar.gone()
                // 开启定时器查询订单支付状态
                viewModel.startCheckOrderState()
            })
            // 支付结果查询结果
            payResultData.observe(this@QRCodePayActivity, Observer {
                // 提醒用户支付结果
                ToastUtils.showShort(it.msg)
                // 延时1s后关闭
                lifecycleScope.launch {
                    // The delay runs in `lifecycleScope`, so it is cancelled if the activity is
                    // destroyed before the second passes.
                    delay(1000)
                    finish()
                }
            })
        }
    }

    override fun observeData() {
        // 绑定生命周期
        lifecycle.addObserver(viewModel)
        viewModel.createWXQRCodeOrder()
    }

    /** 填充二维码 **/
    private fun showQrCode(codeUrl: String){
        // 使用屏幕宽度最为二维码宽度
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f)
        // The bitmap is square: a 1080 px wide screen at density 3 gives 1080 - 48 = 1032 px per
        // side.
        val height = width
        val bitmap = QrCodeEncoder.createQrBitmap(codeUrl, width, height)
        // A null bitmap leaves the image view unchanged.
        bitmap?.let { binding.qrcodeImage.setImageBitmap(it) }
    }

    private fun onBack() {
        finish()
    }

    override fun onClicked(v: View?, action: Int, extra: String?) {
        // Only the left title-bar button is handled, and any other action is ignored.
        when(action){
            // 返回
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                onBack()
            }
        }
    }
}
