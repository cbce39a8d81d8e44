/*
 * Loads every meter record from the data repository when the lifecycle owner is created, runs the
 * load in the background, and posts the result to records.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem

class RecordListViewModel : BaseViewModel() {
    val records = MutableLiveData<List<MeterRecordItem>>()

    fun initData() {
        launchIO {
            val list = AppPreferences.getInstance().getDataRepository().getRecords()
            // toList posts a new list instance instead of the repository's list object.
            records.postValue(list.toList())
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
