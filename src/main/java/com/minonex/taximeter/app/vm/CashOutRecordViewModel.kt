/*
 * Loads cash-out transactions from the taxi API when the owner is created and publishes them
 * through transactions, with loading tracking whether a request is in flight. The request helper
 * takes three blocks: one that starts loading and issues the call, one for the result and one for
 * the error.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.Transactions
import app.ext.request
import app.meter.util.ToastUtils
import com.minonex.taximeter.app.vo.WalletVo
import java.util.HashMap

class CashOutRecordViewModel : BaseViewModel() {

    val transactions = MutableLiveData<List<Transactions>>()
    val loading = MutableLiveData(false)
    val wallet = WalletVo()

    fun initData() {

        request(
            {
                // postValue rather than a direct set, since this block may run off the main
                // thread.
                loading.postValue(true)
                val params = HashMap<String, Any>()
                params["transactionType"] = "CASH_OUT"
                AppPreferences.getInstance().getTaxiApi().getAllTransactionsByType(params)
            },
            {
                transactions.value = it
                loading.value = false
            },
            {
                loading.value = false
                ToastUtils.showLongToast(it.message)
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
