/*
 * Supplies city mode entries through cityModes, rebuilt in a launchIO block on every resume of the
 * owner and posted sorted by full city name.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.minonex.taximeter.app.data.db.bean.CityModeInfo

class CalculateViewModel : BaseViewModel() {

    val cityModes = MutableLiveData<List<CityModeInfo>>()

    fun initData(){
        launchIO {
            val list = ArrayList<CityModeInfo>()
            // postValue is safe to call from any thread; the list built above starts empty, so an
            // empty list is what gets posted.
            cityModes.postValue(list.sortedBy { it.fullCityName }.toMutableList())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        initData()
    }
}
