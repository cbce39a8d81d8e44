/*
 * Loads the member-time record of the user stored in AppPreferences when the owner is created, and
 * exposes it through memberTime.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.LogUtils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MemberTime
import com.minonex.taximeter.app.data.db.bean.UserInfo
import app.extensions.gson
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    public val userInfo = MutableLiveData<UserInfo>()
    public val memberTime = MutableLiveData<MemberTime>()

    private fun initData() {
        viewModelScope.launch {
            val info = AppPreferences.userInfo
            // Looks the record up by the stored user's id.
            val data =AppPreferences.getInstance().getDataRepository().getByUserId(info.userId)
            // Logs the id together with the record as JSON, or null when nothing was found.
            LogUtils.i("MemberTime","queryMemberTimeById id:${info.userId}, :${data?.let { gson.toJson(it)}}")
            // When no record exists, memberTime keeps its previous value.
            data?.also {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                memberTime.value = it
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
