/*
 * Submits a cash-out of a given amount to a given account through the taxi API and publishes the
 * returned transaction, toggling loading around the call. Nothing runs on creation; the screen
 * must call submitCashOutTransaction itself.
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

class CashOutViewModel : BaseViewModel() {

    val transaction = MutableLiveData<Transactions>()
    val loading = MutableLiveData(false)
    val wallet = WalletVo()

    fun submitCashOutTransaction(amount: Int, account: String) {

        request(
            {
                loading.postValue(true)
                val params = HashMap<String, Any>()
                // The account type is fixed to 1 for every submission; only account and amount
                // come from the caller.
                params["accountType"] = 1
                params["account"] = account
                params["amount"] = amount
                AppPreferences.getInstance().getTaxiApi().submitCashOut(params)
            },
            {
                loading.value = false
                transaction.value = it
            },
            {
                // On failure transaction keeps its last value and the error shows as a toast.
                loading.value = false
                ToastUtils.showLongToast(it.message)
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
