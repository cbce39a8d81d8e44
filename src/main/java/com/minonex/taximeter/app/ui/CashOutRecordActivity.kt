/*
 * Lists the user's withdrawal records in a RecyclerView on the MainGetVip layout. The records list
 * is shared with the adapter, so each emission of vm.transactions replaces its content in place
 * and a full refresh redraws it. The wallet is rebound to the layout on every emission. Only the
 * title bar's left button does anything.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.minonex.taximeter.BR
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.vm.CashOutRecordViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.MainGetVipBinding
import app.databinding.TransactionItemBinding

class CashOutRecordActivity : BaseVBActivity<MainGetVipBinding>(), ResultAdapter.OnItemClickListener<Transactions>, CommonTitleBar.OnTitleBarListener {
  private val vm by ViewModelLazy(CashOutRecordViewModel::class, { viewModelStore }, {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = CashOutRecordViewModel() as T
    }
  })


  override fun loadData() {

    // The wallet is bound before the null check, so a null emission still refreshes it but leaves
    // the current rows as they are.
    vm.transactions.observe(this){
      binding.setVariable(BR.wallet, vm.wallet)
     if(it == null) return@observe
      records.clear()
      records.addAll(it)
      adapter.notifyDataSetChanged()

    }
  }

  /**
   * The adapter holds this same list object, so it must be changed in place rather than
   * reassigned.
   */
  private  val records = mutableListOf<Transactions>()

  /**
   * Created on first use; attaching it to the RecyclerView in initParams and the refresh in the
   * observer both go through this one instance.
   */
  private val adapter by lazy { ResultAdapter<Transactions, TransactionItemBinding>(records, R.layout.item_cash_out_record) }

  override fun onClicked(v: View?, action: Int, string: String?) {
    when(action){
      // Only the left button, closing the screen, is handled here.
      CommonTitleBar.ACTION_LEFT_BUTTON -> closeActivity()
    }
  }

  private fun closeActivity() {
    finish()
  }


  override fun initParams() {
    adapter.setOnItemClickListener(this)
    binding.titleBar.centerTextView.text = "提现记录"
    binding.recyclerView.also { rcv->
      rcv.layoutManager = LinearLayoutManager(rcv.context)
      rcv.adapter = adapter
    }
  }

  override fun observeData() {
    lifecycle.addObserver(vm)
  }

  override fun createBinding() = MainGetVipBinding.inflate(layoutInflater)

  override fun setListeners() {
    binding.titleBar.setListener(this)

  }

  override fun onItemClick(position: Int, item: Transactions?) {

  }

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, CashOutRecordActivity::class.java)
      context.startActivity(intent)
    }
  }
}
