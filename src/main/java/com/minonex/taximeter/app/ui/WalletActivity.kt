/*
 * Shows the user's wallet transactions in a list, with a cash-out button that opens the cash-out
 * screen. `observeData` registers the view model as a lifecycle observer. `loadData` observes its
 * `transactions` LiveData. Each emission rebinds the wallet to the layout and then refills the
 * shared `items` list that backs the adapter.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.vm.WalletRecordViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.ActivityWalletBinding
import app.databinding.TransactionsBinding
import app.extensions.setThrottledClick
import com.minonex.taximeter.BR

class WalletActivity : BaseVBActivity<ActivityWalletBinding>(),
    ResultAdapter.OnItemClickListener<Transactions>,
    CommonTitleBar.OnTitleBarListener {

    /**
     * The factory ignores `modelClass` and always builds a `WalletRecordViewModel`, so this
     * delegate can only serve that type; `viewModels` keeps the one instance across configuration
     * changes.
     */
    private val viewModel: WalletRecordViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WalletRecordViewModel() as T
            }
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, WalletActivity::class.java))
        }
    }


    /**
     * This is the list handed to the adapter; `loadData` replaces its contents in place and then
     * notifies the adapter, rather than creating a new list.
     */
    private val items = mutableListOf<Transactions>()

    /**
     * Built lazily on first use in `initParams`, and the same instance serves all later list
     * updates.
     */
    private val adapter: ResultAdapter<Transactions, TransactionsBinding> by lazy {
        ResultAdapter(items, R.layout.item_wallet_record)
    }

    override fun createBinding(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater);
    }

    override fun initParams() {
        adapter.setOnItemClickListener(this)
        binding.titleBar.centerTextView.text = "我的钱包"
        // 设置 RecyclerView 的布局管理器和适配器，用于展示钱包交易记录
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WalletActivity.adapter
        }
    }


    override fun observeData() {
        // Registering the view model lets it react to this activity's lifecycle events, such as
        // loading data; that behaviour lives in the view model.
        lifecycle.addObserver(viewModel)
    }

    override fun loadData() {
        viewModel.transactions.observe(this) {

            // The wallet variable is rebound on every emission, before the null check, so the
            // bound wallet refreshes even when the list is null.
            binding.setVariable(BR.wallet, viewModel.wallet)

            // A null emission leaves the current rows as they are, while an empty list clears
            // them.
            if (it == null) return@observe
            items.clear()
            items.addAll(it)
            // The whole list is redrawn, because the contents were swapped wholesale rather than
            // per item.
            adapter.notifyDataSetChanged()
        }

    }

    override fun onClicked(titleBar: View, action: Int, extra: String) {
        // Only the left title-bar button is handled; any other action is ignored.
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                closeActivity()
            }
        }
    }

    override fun onItemClick(position: Int, item: Transactions?) {


    }

    override fun setListeners() {
        binding.titleBar.setListener(this)
        binding.btnCashOut.setThrottledClick {
            // The balance is read from the view model at click time, so it reflects the latest
            // wallet value.
            CashOutActivity.start(this, viewModel.wallet.balance)
        }
    }

    private fun closeActivity() {
        finish()
    }


}
