/*
 * Builds the list of modes to offer for the current city and publishes it through modeList.
 * initData runs on the IO dispatcher from onCreate, first adding the repository's city modes whose
 * modeExt mentions the city name, then every user mode sorted by modeId. The combined list is
 * posted once, so observers never see a partly filled list.
 */
package com.minonex.taximeter.app.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import app.viewmodel.CityViewModel

class ModeListViewModel : BaseViewModel() {
    val modeList = MutableLiveData<List<ModeItem>>()
    val cityViewModel by lazy {
        CityViewModel()
    }

    // Drops the trailing city suffix character (e.g. "市") from the city name
    private fun stripCitySuffix(name: String): String {
        // Only the last character is dropped when the name ends with this resource string, so the
        // result depends on the suffix being one character long.
        val suffix = Utils.getApp().getString(R.string.city_endwith)
        return if (name.endsWith(suffix, ignoreCase = true)) {
            name.substring(0, name.length - 1)
        } else name
    }

    fun initData() {
        launchIO {
            Log.d(className, "initData  cityName: ${stripCitySuffix(cityViewModel.cityName)}")

            // City modes come before member modes in the posted list because of the order of the
            // two loads below.
            val modes = mutableListOf<ModeItem>()

            loadCityModes(modes)

            loadMemberModes(modes)

            // postValue is used because this runs off the main thread inside launchIO.
            modeList.postValue(modes)


        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    private suspend fun loadCityModes(result: MutableList<ModeItem>) {
        val cityName = stripCitySuffix(cityViewModel.cityName)
        // With no city name, no city modes are added, and the list then holds only member modes.
        if (cityName.isEmpty()) {
            return
        }
        val repository = AppPreferences.getInstance().getDataRepository()
        val cityModes = repository.getAllCityModes()
        // A mode is kept when its modeExt contains the stripped city name, ignoring case, and a
        // null modeExt is never kept.
        result.addAll(cityModes.filter {
            val modeExt = (it.modeExt)
            modeExt?.contains(cityName, ignoreCase = true) ?: false
        })

    }

    private suspend fun loadMemberModes(result: MutableList<ModeItem>) {
        val repository = AppPreferences.getInstance().getDataRepository()
        val memberModes = repository.getAllUserModes()
        // Member modes are ordered by ascending modeId.
        result.addAll(memberModes.sortedWith(ModeItemIdComparator()))
    }

    private class ModeItemIdComparator : Comparator<ModeItem> {
        override fun compare(o1: ModeItem, o2: ModeItem): Int = compareValues(o1.modeId, o2.modeId)
    }
}
