/*
 * Lets the user search for a place and start a route to it. Each edit of the input field, and each
 * tap on the title, calls search(), which sends the trimmed query and the title's current text to
 * SelectMapPointViewModel.searchTips. The title text is the search scope: either the stored city
 * or "全国". Results come back through the view model's searchResults LiveData, are copied into
 * searchResults, and a tapped row opens DriveRoutActivity with that row's position and name.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import androidx.recyclerview.widget.LinearLayoutManager
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.vm.SelectMapPointViewModel
import com.minonex.taximeter.app.vo.AMapPointInfo
import com.minonex.taximeter.app.vo.SearchResultVo
import app.databinding.CityModeItemBinding
import app.databinding.SearchMapPointBinding
import app.extensions.setThrottledClick
import app.extensions.visible
import holder.HeadViewHolder
import app.settings.AppSettings
import viewmodel.lazyViewModel
import watcher.SimpleTextWatcher

class SearchMapPointActivity : BaseVBActivity<SearchMapPointBinding>() {

    private val viewModel: SelectMapPointViewModel by lazyViewModel()

    /**
     * Runs a search on every change, including when the field is cleared, so the query sent can be
     * empty.
     */
    private val searchTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            onTextChanged()
        }
    }

    private val headHolder by lazy {
        HeadViewHolder(binding.headLayout)
    }

    /**
     * Changed in place by the loadData observer and read by index in the item click listener, so a
     * clicked position refers to the most recently loaded results.
     */
    private val searchResults = ArrayList<SearchResultVo>()
    private val listAdapter by lazy {
        ResultAdapter<SearchResultVo, CityModeItemBinding>(
            searchResults, R.layout.item_map_point
        )
    }

    private val searchMessageWhat = 112
    private val searchHandler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                searchMessageWhat -> {
                    search()
                }
            }
        }
    }
    override fun createBinding(): SearchMapPointBinding {
        return SearchMapPointBinding.inflate(layoutInflater)
    }

    override fun setListeners() {
        // The position i is an index into searchResults, which holds the same rows the adapter was
        // last told to show.
        listAdapter.setOnItemClickListener { i, _ ->
            val item = searchResults[i]
            DriveRoutActivity.start(
                this, AMapPointInfo(item.latLng, item.nameStr)
            )
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // The title is set before the text watcher is attached, so the first search already uses
        // the stored city or "全国" as its scope.
        headHolder.run {
            tvTitle.visible()
            setCurrentCityName()
            etInput.addTextChangedListener(searchTextWatcher)
            etInput.requestFocus()
            // The tap flips isActivated, which setCurrentCityName reads to choose the title text.
            // The title is then re-run through search, so it must be updated before onTextChanged
            // reads it as the scope.
            tvTitle.setThrottledClick(onClick = {
                tvTitle.isActivated = !tvTitle.isActivated
                setCurrentCityName()
                onTextChanged()
            })

            finishView.setThrottledClick(onClick = {
                finish()
            })
            modeDetailView.setThrottledClick(onClick = {
                ModeDetailActivity.start(
                    this@SearchMapPointActivity, AppSettings.lastUseModeId
                )
            })
        }
    }

    override fun loadData() {
        // Each emitted list replaces all current rows, and the whole list is redrawn.
        viewModel.searchResults.observe(this) { list ->
            searchResults.run {
                clear()
                addAll(list)
                listAdapter.notifyDataSetChanged()
            }

        }
    }

    private fun onTextChanged(){
        search()
    }

    /**
     * Example: if the stored cityName is a non-default city "A" and the title is not activated,
     * the title shows "A". If activated, or if the stored name equals default_city_name, it shows
     * "全国".
     */
    private fun setCurrentCityName(){

        headHolder.run {
            // Show the stored city unless toggled to nationwide or the stored city is the default one
            if (!tvTitle.isActivated && getString(R.string.default_city_name) != AppPreferences.settingsStore.cityName){
                tvTitle.text = AppPreferences.settingsStore.cityName
            } else {
                tvTitle.text = "全国"
            }
        }
    }

    private fun search() {
        // The city argument is whatever the title shows, so the displayed scope and the searched
        // scope are always the same value.
        val cityName = headHolder.tvTitle.text.toString()
        viewModel.searchTips(headHolder.etInput.text.toString().trim(), cityName)
    }
    companion object {
        fun start(context: Context) {
            context.run {
                startActivity(Intent(this, SearchMapPointActivity::class.java))
            }
        }
    }
}
