/*
 * Shows a list of cities from SelectCityViewModel, filtered by the search box. Picking a city
 * saves it to AppPreferences and returns it to the caller. Each edit writes the text into
 * viewModel.currentCity and calls initData. The cities LiveData then delivers the filtered list,
 * which is copied into cityList for the adapter.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Intent
import android.text.Editable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.CityModeInfo
import com.minonex.taximeter.app.vm.SelectCityViewModel
import app.databinding.ActivitySelectCityBinding
import app.databinding.CityModeItemBinding
import app.extensions.setThrottledClick
import com.minonex.taximeter.BR
import viewmodel.lazyViewModel
import watcher.SimpleTextWatcher

class SelectCityActivity : BaseVBActivity<ActivitySelectCityBinding>() {

    private val viewModel: SelectCityViewModel by lazyViewModel()

    private val searchTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            filterCities()
        }
    }

    /**
     * Filled only by the cities observer, and indexed by the click position in setListeners.
     */
    private val cityList = ArrayList<CityModeInfo>()
    private val adapter by lazy {
        ResultAdapter<CityModeInfo, CityModeItemBinding>(cityList, R.layout.item_city_list)
    }

    override fun createBinding(): ActivitySelectCityBinding {
        return ActivitySelectCityBinding.inflate(layoutInflater)
    }

    override fun setListeners() {
        adapter.setOnItemClickListener { position, _ ->
            selectCity(cityList[position].city)
        }
        binding.run {
            rvCityModes.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                adapter = this@SelectCityActivity.adapter
            }

            etSearch.addTextChangedListener(searchTextWatcher)
            btnCancel.setThrottledClick (onClick = {
                finish()
            })
        }
    }

    override fun loadData() {
        viewModel.cities.observe(this) { list ->
            cityList.clear()
            cityList.addAll(list)
            adapter.notifyDataSetChanged()
        }

        // Exposes the view model to the layout's data-binding expressions.
        binding.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Sets the full field text as the filter, then reloads the list. The result arrives through
     * the cities observer, not from this call.
     */
    private fun filterCities() {
        viewModel.currentCity = binding.etSearch.text.toString()
        viewModel.initData()
    }

    /**
     * A null name is saved as an empty string, but the result extra carries the raw value, which
     * may be null. The result is set before finish so the caller receives it.
     */
    private fun selectCity(cityName: String?) {
        // 保存用户选择的城市
        AppPreferences.settingsStore.cityName = cityName ?: ""

        // 返回结果给调用的Activity
        val resultIntent = Intent()
        resultIntent.putExtra("city_name", cityName)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object
}
