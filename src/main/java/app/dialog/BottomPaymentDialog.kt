/*
 * Shows a bottom dialog that lists enabled goods horizontally and pays for the selected one.
 * onCreate calls loadGoods, which reads goods off the UI thread. If no goods are enabled, it
 * dismisses the dialog. Otherwise it fills goodsList, marks the module's selected position and
 * calls setupViews on the UI thread. The pay button takes the goodsList entry at
 * paymentModule.selectedPosition and routes it, by login type, to the current GoodsActionListener.
 * That listener defaults to opening QR payment or creating a WeChat app order.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.idanatz.oneadapter.OneAdapter
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.Goods
import app.databinding.PaymentBottomBinding
import app.extensions.ThreadScopeExtensions
import app.extensions.setThrottledClick
import app.settings.AgreementType
import app.settings.AppSettings
import app.settings.LoginType
import com.minonex.taximeter.app.ui.QRCodePayActivity
import com.minonex.taximeter.app.ui.WebViewActivity
import app.ui.adapter.PaymentTypeItem
import app.ui.adapter.PaymentTypeModule
import com.minonex.taximeter.app.vm.PaymentViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import kotlinx.coroutines.delay

/**
 * 底部支付对话框
 * 用于显示支付商品列表和支付选项
 */
class BottomPaymentDialog(
    private val context: Context,
    private val themeResId: Int = 0
) : BaseBindingDialog<PaymentBottomBinding>(context, themeResId), CommonTitleBar.OnTitleBarListener,
    PaymentTypeModule.PaymentTypeListener {

    /**
     * Created with the dialog; the default account-login path uses it to create the order.
     */
    private val viewModel = PaymentViewModel()

    // 默认的商品操作处理
    private val defaultListener = object : GoodsActionListener {
        // Device-login path: opens the QR payment screen for the goods id only when a top activity
        // exists, and the dialog stays open.
        override fun onSelectGoods(item: Goods) {
            ActivityUtils.getTopActivity()?.let { activity ->
                QRCodePayActivity.start(activity, item.id)
            }
        }

        // Account-login path: starts the WeChat app order, then closes the dialog.
        override fun onPayGoods(item: Goods) {
            viewModel.createWXAppOrder(item)
            dismiss()
        }
    }

    /**
     * Shared state: loadGoods fills it, and onSelected and the pay button index it by the module's
     * positions.
     */
    private val goodsList = mutableListOf<PaymentTypeItem>()

    private val paymentModule by lazy { PaymentTypeModule() }
    /**
     * Lazy, so binding.rv is read only on first use, after the binding exists; setupViews first
     * touches it when setting items.
     */
    private val adapter by lazy { OneAdapter(binding.rv) { itemModules += paymentModule } }

    /**
     * Starts as defaultListener, so the dialog handles payment itself unless setListener replaces
     * it.
     */
    private var listener: GoodsActionListener? = defaultListener

    /**
     * 商品操作监听器
     */
    interface GoodsActionListener {
        fun onSelectGoods(goods: Goods)
        fun onPayGoods(goods: Goods)
    }

    override fun createBinding(): PaymentBottomBinding {
        return PaymentBottomBinding.inflate(layoutInflater)
    }

    /**
     * Moves the selected flag from the old index to the new one, then redraws the whole list. For
     * example, 0 to 2 clears item 0 and sets item 2. Both indices must lie inside goodsList.
     */
    override fun onSelected(oldPosition: Int, newPosition: Int) {
        goodsList[oldPosition].isSelected = false
        goodsList[newPosition].isSelected = true
        binding.rv.adapter?.notifyDataSetChanged()
    }

    override fun onClicked(view: View, action: Int, extra: String?) {
        // Only the right text closes the dialog; all other title bar actions are ignored.
        if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
            dismiss()
        }
    }

    private fun setupViews() {
        binding.titleBar.setListener(this)

        // 设置支付按钮点击事件
        binding.btnPay.setThrottledClick {
            // Reads the module's current position, so it follows the latest onSelected change.
            val selectedGoods = goodsList[paymentModule.selectedPosition].goods
            dispatchPayment(selectedGoods)
        }

        // 设置RecyclerView
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            addItemDecoration(divider)
        }

        // 设置会员协议按钮点击事件
        binding.btnMemberAgreement.setThrottledClick {
            openWebPage(AgreementType.MEMBER_AGREEMENT)
        }

        paymentModule.setListener(this)
        // With no goods, the adapter is never created and no items are set.
        if (goodsList.isEmpty()) {
            return
        }

        adapter.setItems(goodsList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadGoods()
    }

    /**
     * 加载商品数据
     */
    private fun loadGoods() {
        ThreadScopeExtensions.runOnIO {
            val goods = AppPreferences.getInstance().getDataRepository().getAll()
                .filter { it.enable }
                .map { PaymentTypeItem(it) }

            // When no goods are enabled, the dialog closes itself after a 100 ms delay on the UI
            // thread, and setupViews never runs.
            if (goods.isEmpty()) {
                ThreadScopeExtensions.runOnUI {
                    delay(100)
                    dismiss()
                }
                return@runOnIO
            }

            goodsList.clear()
            goodsList.addAll(goods)
            // Marks the initially selected entry; selectedPosition must be a valid index into the
            // freshly loaded list, e.g. 0 for a single item.
            goodsList[paymentModule.selectedPosition].isSelected = true

            ThreadScopeExtensions.runOnUI {
                // The pay button and list are wired only here, after goodsList has entries.
                setupViews()
            }
        }
    }

    /**
     * 打开网页
     */
    private fun openWebPage(agreementType: AgreementType) {
        WebViewActivity.start(ActivityUtils.getTopActivity(), agreementType)
    }

    /**
     * 分发支付请求
     */
    private fun dispatchPayment(goods: Goods) {
        // Picks the callback by login type; with a null listener, nothing happens.
        if (AppSettings.loginType == LoginType.DEVICE) {
            listener?.onSelectGoods(goods)
        } else {
            listener?.onPayGoods(goods)
        }
    }

    /**
     * Replaces defaultListener; passing null disables both payment paths.
     */
    fun setListener(listener: GoodsActionListener?) {
        this.listener = listener
    }
}
