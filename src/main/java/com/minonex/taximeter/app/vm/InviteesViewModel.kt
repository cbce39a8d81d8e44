/*
 * Fetches invite transactions from the taxi API when the owner is created and publishes them
 * through invitees, with loading marking the request in flight.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.InviteTransaction
import app.ext.request
import app.meter.util.ToastUtils
import java.util.HashMap

class InviteesViewModel : BaseViewModel() {

    val invitees = MutableLiveData<List<InviteTransaction>>()
    val loading = MutableLiveData(false)

    fun initData() {

        request(
            {
                loading.postValue(true)
                // The parameter map is sent empty, so the call carries no filter.
                val params = HashMap<String, Any>()
                AppPreferences.getInstance().getTaxiApi().getAllInvites(params)
            },
            {
                loading.value = false
                invitees.value = it
            },
            {
                loading.value = false
                // Unlike the success path, failure clears invitees to null, so observers must
                // handle a missing list as well as an empty one.
                invitees.value = null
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
