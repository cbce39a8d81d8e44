/*
 * Builds the list of cities offered for selection. It keeps the repository's city modes whose
 * modeExt text mentions currentCity, parses each match into CityModeInfo, drops duplicates and
 * sorts the result by full city name. initData runs on every onResume, so the list is rebuilt each
 * time the screen comes back. Each rebuild uses whatever currentCity holds at that moment.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.extensions.gson
import app.meter.util.CityUtils
import com.minebex.taximeter.comon.base.BaseViewModel
import com.google.gson.JsonSyntaxException
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.CityModeInfo
import com.minonex.taximeter.app.data.db.bean.ModeItem
import app.viewmodel.CityViewModel

class SelectCityViewModel : BaseViewModel() {
    val cities = MutableLiveData<List<CityModeInfo>>()
    val cityViewModel by lazy {
        CityViewModel()
    }
    /**
     * Must be set before onResume triggers initData, because the filter in loadCityModes reads it.
     */
    var currentCity = ""
    fun initData() {
        launchIO {
            val result = mutableListOf<CityModeInfo>()
            loadCityModes(result)
            cities.postValue(result.sortedWith(CityNameComparator()).toList())
        }
    }

    suspend fun loadCityModes(result: MutableList<CityModeInfo>) {
        val list: List<ModeItem> = AppPreferences.getInstance().getDataRepository().getAllCityModes()
        // Keep only the modes whose extension data mentions the current city
        val cityModes = list.filter {
            // The match ignores case after the city suffix is removed. A mode with null modeExt is
            // always excluded.
            it.modeExt?.contains(CityUtils.removeCitySuffix(currentCity), true) ?: false
        }.toList()
        for (modeItem in cityModes) {
            var city: CityModeInfo? = null
            modeItem.modeExt?.let {
                if (!it.isNullOrEmpty()) {
                    try {
                        city = gson.fromJson(it, CityModeInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
            }
            city?.let {
                // Duplicates are found through CityModeInfo's equality with a linear scan, so two
                // modes parsing to equal objects yield one entry.
                if (!result.contains(it)) {
                    result.add(it)
                }
            }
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

    internal class CityNameComparator : Comparator<CityModeInfo> {
        override fun compare(o1: CityModeInfo, o2: CityModeInfo): Int {
            // compareValues orders by fullCityName's natural ordering and puts a null name before
            // any non-null one.
            return compareValues(o1.fullCityName, o2.fullCityName)
        }
    }
}
