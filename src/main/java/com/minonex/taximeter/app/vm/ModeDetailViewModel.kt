/*
 * Loads the ModeItem whose id was passed in at construction once the owner is created, publishes
 * it through modeItem, and writes edited items back with saveData.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import app.meter.util.MeterArgsRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModeDetailViewModel(val modeId: String) : BaseViewModel() {

    val modeItem = MutableLiveData<ModeItem>()
    /**
     * Holds -1 until a mode is found; after that it holds the ordinal of the kind
     * MeterArgsRenderer resolves for the item.
     */
    var modeType: Int = -1

    fun initData() {
        launchIO {
            // If no mode matches modeId, nothing is posted and modeType stays -1.
            AppPreferences.getInstance().getDataRepository().findModeById(modeId)?.also {
                // Set before posting, so observers that react to modeItem see the resolved type.
                modeType = MeterArgsRenderer.resolve(it).ordinal
                modeItem.postValue(it)
            }
        }
    }

    /**
     * Must be called from a coroutine; the update runs on the IO dispatcher so the caller's thread
     * is not blocked.
     */
    suspend fun saveData(item: ModeItem) {
        withContext(Dispatchers.IO) {
            AppPreferences.getInstance().getDataRepository().update(item)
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
