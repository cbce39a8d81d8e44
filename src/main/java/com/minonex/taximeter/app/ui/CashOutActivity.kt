/*
 * Collects a withdrawal amount and account, checks them against a minimum of 10 and the balance
 * passed in by start, and hands them to CashOutViewModel. The balance is read from the launching
 * intent into vm.wallet and bound to the layout. The submit button runs the checks, and any value
 * later observed on vm.transaction opens a success dialog that closes the screen. The title bar's
 * right text leads to CashOutRecordActivity.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.minonex.taximeter.BR
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.CashOutViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.ActivityCashOutBinding
import app.extensions.setThrottledClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.meter.util.ToastUtils

class CashOutActivity : BaseVBActivity<ActivityCashOutBinding>(), ResultAdapter.OnItemClickListener<Transactions>, CommonTitleBar.OnTitleBarListener {
  /**
   * The factory ignores modelClass and always builds a CashOutViewModel; because it is kept in
   * viewModelStore, the same instance outlives configuration changes.
   */
  private val vm by ViewModelLazy(CashOutViewModel::class, { viewModelStore }, {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = CashOutViewModel() as T
    }
  })

  override fun loadData() {

    // Every value observed here is taken as a finished submission; its content is never read.
    vm.transaction.observe(this){

      showSubmitSuccessDialog()

    }
  }

  override fun initParams() {


    binding.titleBar.centerTextView.text = "提现"
    // A missing extra gives 0.0, so every amount of 10 or more is then refused as over the
    // balance.
    vm.wallet.balance = intent.getDoubleExtra("balance", 0.0)

    binding.setVariable(BR.wallet, vm.wallet)


  }

  override fun observeData() {
      // Registers the view model for this screen's lifecycle events, so it must be a lifecycle
      // observer.
      lifecycle.addObserver(vm)
  }

  override fun createBinding() = ActivityCashOutBinding.inflate(layoutInflater)
  override fun setListeners() {
    binding.titleBar.setListener(this)

    binding.btnSubmit.setThrottledClick{
      submitWithdraw()
    }
  }

  override fun onItemClick(position: Int, item: Transactions?) {
  }

  override fun onClicked(v: View?, action: Int, string: String?) {
    when(action){
      // The left button closes the screen and the right text opens the withdrawal records; other
      // actions are ignored.
      CommonTitleBar.ACTION_LEFT_BUTTON -> closeActivity()
      CommonTitleBar.ACTION_RIGHT_TEXT -> CashOutRecordActivity.start(this)
    }
  }


  private fun closeActivity() {
    finish()
  }

  private fun showSubmitSuccessDialog() {
    // Confirming and cancelling both end the screen; the 300 ms wait runs in lifecycleScope, so it
    // is dropped if the activity is destroyed first.
    DialogUtil.showConfirmDialog(
      this@CashOutActivity,
      title = "提示",
      message = "您的提现申请已提交成功!，预计48小时内到账，请您耐心等待。",
      confirmAction = { _ ->
        lifecycleScope.launch {
          delay(300)  // 延迟 300 毫秒
          finish()    // 关闭当前 Activity
        }
      },
      cancelAction = { _ ->
        lifecycleScope.launch {
          delay(300)  // 延迟 300 毫秒
          finish()    // 关闭当前 Activity
        }
      }
    )
  }

  // 从界面获取数据
  private fun submitWithdraw() {
    val account = binding.wxAccountEdit.text.toString()
    val amountText = binding.amountEdit.text.toString()

    // Checks run in this order and stop at the first failure: blank amount, blank account, below
    // 10, above balance. With a balance of 30, "8" gets the minimum message and "50" the balance
    // message.
    if (amountText.isBlank()) {
      ToastUtils.showLongToast("请输入提现金额")
      return
    }

    if (account.isBlank()) {
      ToastUtils.showLongToast("请输入提现账号")
      return
    }

    // The amount is sent in hundredths, rounded: 10.5 becomes 1050, and 12.345 becomes 1235.
    // Text that is not a number, such as ".", counts as 0 and is refused below.
    val currentAmount = amountText.toDoubleOrNull() ?: 0.0

    // 验证最低提现金额
    if (currentAmount < 10.00) {
      ToastUtils.showLongToast("最低提现金额为10元，请修改金额后再试")
      return
    }

    // 通过 wallet.balance 访问当前余额
    if (currentAmount > vm.wallet.balance) {
      ToastUtils.showLongToast("大于可提现金额，请修改金额后再试")
      return
    }

    // 若通过所有验证，则提交提现
    vm.submitCashOutTransaction(Math.round(currentAmount * 100).toInt(), account)
  }

  companion object {
    fun start(context: Context, balance: Double) {
      val intent = Intent(context, CashOutActivity::class.java).apply {
        putExtra("balance", balance)
      }
      context.startActivity(intent)
    }
  }
}
