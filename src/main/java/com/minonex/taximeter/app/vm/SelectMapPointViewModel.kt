/*
 * Runs an AMap input-tips query for typed text, limited to the given city, turns each tip into a
 * SearchResultVo and publishes the list through searchResults. A plain loading flag drops new
 * searches while one is running. The flag is set inside the launched coroutine and cleared on both
 * success and failure.
 */
package com.minonex.taximeter.app.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.app.vo.SearchResultVo

class SelectMapPointViewModel : BaseViewModel() {
    private var loading = false
    val searchResults: MutableLiveData<List<SearchResultVo>> = MutableLiveData()

    fun searchTips(searchText: String?, defaultCity: String) {
        // Text that is null, empty or one character long is ignored, so "a" starts no query and
        // "ab" does.
        if (loading || searchText.isNullOrEmpty() || searchText.length < 2) return
        launchIO {
            runCatching {
                loading = true
                val inputtipsQuery = InputtipsQuery(searchText, defaultCity)
                inputtipsQuery.cityLimit = true //限制在当前城市
                val inputTips = Inputtips(Utils.getApp(), inputtipsQuery)
                // Any exception from the query, or from mapping a tip's point, ends in onFailure,
                // which only logs and leaves searchResults as it was.
                inputTips.requestInputtips()
                    .map { SearchResultVo(it.name, it.address, NaviLatLng(it.point.latitude, it.point.longitude)) }
            }.onSuccess {
                loading = false
                searchResults.postValue(it)
            }.onFailure { e ->
                loading = false
                Log.e(className, "requestInputtips: ${e.message}")
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
