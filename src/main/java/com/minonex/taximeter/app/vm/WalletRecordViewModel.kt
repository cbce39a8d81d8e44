/*
 * Fetches the wallet through the request helper on every resume. A successful load converts the
 * balance from cents to yuan into the shared WalletVo and publishes the transaction list. The
 * loading LiveData is raised in the request block and lowered in both the success and error
 * callbacks.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.Transactions
import com.minonex.taximeter.app.vo.WalletVo
import app.ext.request
import app.meter.util.PriceFormatter
import app.meter.util.ToastUtils

class WalletRecordViewModel : BaseViewModel() {
    val transactions = MutableLiveData<List<Transactions>>()
    val loading = MutableLiveData(false)
    /**
     * A single instance whose balance is overwritten in place on each successful load.
     */
    val wallet = WalletVo()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadWallet()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }


    fun loadWallet() {
        request(block = {
            loading.postValue(true)
            AppPreferences.getInstance().getTaxiApi().getWallet(HashMap())
        }, success = {
            it?.wallet?.let { walletInfo -> wallet.balance = PriceFormatter.centsToYuan(walletInfo.balance) }
            transactions.value = it?.transactions
            loading.value = false
        }, error = {
            loading.value = false
            ToastUtils.showLongToast(it.message)
        })

    }


}
