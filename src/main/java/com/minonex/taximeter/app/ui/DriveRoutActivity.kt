/*
 * Shows the driving routes the navigation instance reports toward an end point passed in the start
 * intent, lists up to four of them as cards with distance, time, traffic lights and an estimated
 * fare, and draws the chosen route on the map. The view model holds the navigation instance, the
 * end point and the fare mode. loadData registers this activity as the navigation listener, and
 * onCalculateRouteSuccess rebuilds the shared result list, sorts it by price and draws the first
 * card. Card clicks swap which overlay is on the map, and the MapView lifecycle calls are
 * forwarded from the activity's own callbacks.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.ResultAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.view.RouteOverLay
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minonex.taximeter.R
import com.minonex.taximeter.app.amap.AMapDriveRoutListener
import com.minonex.taximeter.app.amap.AMapUtils
import com.minonex.taximeter.app.vm.DriveRoutViewModel
import com.minonex.taximeter.app.vo.AMapPointInfo
import com.minonex.taximeter.app.vo.CalculateResultInfo
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.CalculateResultBinding
import app.databinding.DriveRouteActivityBinding
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.extensions.setThrottledClick
import app.extensions.visible
import holder.HeadViewHolder
import java.util.Arrays
import kotlinx.coroutines.delay
import app.meter.util.MeterPriceCalculator
import app.meter.util.UnitFormatter

class DriveRoutActivity : BaseVBActivity<DriveRouteActivityBinding>(), CommonTitleBar.OnTitleBarListener,
    AMapDriveRoutListener {

    companion object {
        /**
         * The end point travels under the "end_point" key; initView reads it back with !!, so
         * starting the screen without it throws.
         */
        fun start(context: Context, endPoint: AMapPointInfo) {
            val intent = Intent(context, DriveRoutActivity::class.java)
            intent.putExtra("end_point", endPoint as Parcelable)
            context.startActivity(intent)
        }
    }

    /**
     * The factory builds the view model with no arguments; it gets its end point later, from
     * initView.
     */
    private val viewModel: DriveRoutViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DriveRoutViewModel() as T
            }
        }
    }

    private val mapViewLazy = lazy { binding.mapView }
    private val mapView: MapView get() = mapViewLazy.value

    private val aMapLazy = lazy { binding.mapView.map }
    val aMap: AMap get() = aMapLazy.value

    private val loadingDialogLazy = lazy { LoadingDialog(this) }
    private val loadingDialog get() = loadingDialogLazy.value

    private val headHolderLazy = lazy { HeadViewHolder(binding.headLayout) }
    private val headHolder get() = headHolderLazy.value

    /**
     * This list instance is handed to the adapter and indexed by drawRoutes and the click
     * listener, so it is cleared and refilled in place rather than replaced.
     */
    private val calculateResults = mutableListOf<CalculateResultInfo>()
    private val resultAdapterLazy = lazy {
        ResultAdapter<CalculateResultInfo, CalculateResultBinding>(calculateResults, R.layout.item_calculate_result)
    }
    private val resultAdapter: ResultAdapter<CalculateResultInfo, CalculateResultBinding> get() = resultAdapterLazy.value
    /**
     * Starts at three spans; onCalculateRouteSuccess sets the span count to the number of results
     * so all cards share one row.
     */
    private val layoutManagerLazy = lazy { GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) }

    private val layoutManager: GridLayoutManager get() = layoutManagerLazy.value

    /**
     * Built from viewModel.modeItem on first use, so later changes to modeItem do not reach this
     * calculator.
     */
    private val fareCalculatorLazy = lazy {
        MeterPriceCalculator(viewModel.modeItem)
    }

    val fareCalculator: MeterPriceCalculator get() = fareCalculatorLazy.value

    /**
     * Must index an existing entry of calculateResults whenever drawRoutes runs.
     */
    private var selectedIndex = 0
    /**
     * Marks the selected card, fits the camera to the path bounds with 120 px padding, then adds
     * its overlay; callers must remove the previous overlay first.
     */
    private fun drawRoutes() {
        Log.d(className, "drawRoutes: $selectedIndex")
        calculateResults[selectedIndex].activated = true
        resultAdapter.notifyItemChanged(selectedIndex)
        val result = calculateResults[selectedIndex]
        val path: AMapNaviPath = result.routeOverLay.aMapNaviPath
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(path.boundsForPath, 120))
        // 显示路线
        result.routeOverLay.addToMap()
    }

    override fun createBinding(): DriveRouteActivityBinding {
        return DriveRouteActivityBinding.inflate(layoutInflater)
    }

    override fun initParams() {
        super.initParams()
        updateMapSettings()
        // Stays visible until one of the route callbacks dismisses it.
        loadingDialog.show()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = resultAdapter
    }

    private fun updateMapSettings() {
        AMapUtils.updateSetting(aMap)
    }

    override fun setListeners() {
        // The old overlay is removed and its card deactivated before selectedIndex moves;
        // otherwise the previous route would stay drawn and highlighted.
        resultAdapter.setOnItemClickListener { position, item ->
            calculateResults[selectedIndex].routeOverLay.removeFromMap()
            calculateResults[selectedIndex].activated = false
            resultAdapter.notifyItemChanged(selectedIndex)
            selectedIndex = position
            drawRoutes()
        }
        headHolder.etInput.isEnabled = false
        // Reads mEndPoint, which initView sets, so initView must have run before this.
        headHolder.etInput.setText(viewModel.mEndPoint.nameStr)
        headHolder.backView.visible()
        headHolder.backView.setThrottledClick {
            finish()
        }
        headHolder.finishView.setThrottledClick {
            finish()
        }
        headHolder.modeDetailView.setThrottledClick {
            ModeDetailActivity.start(this, viewModel.modeItem.modeId)
        }
    }

    private fun exitActivity() {
        finish()
    }

    override fun loadData() {
        with(viewModel) {
            // Inside with, this@DriveRoutActivity is the listener while the bare this is the view
            // model, which becomes the lifecycle observer; finish removes the listener again.
            naviInstance.addAMapNaviListener(this@DriveRoutActivity)
            lifecycle.addObserver(this)
        }
    }

    override fun initView() {
        viewModel.mEndPoint =
            intent.getParcelableExtra<AMapPointInfo>("end_point")!!
    }

    override fun observeData() {
    }

    /**
     * Only the dialog is dismissed; the bottom layout stays hidden and no cards are built.
     */
    override fun onCalculateRouteFailure(i: Int) {
        loadingDialog.dismiss()
    }

    override fun onCalculateRouteSuccess(ints: IntArray) {
        Log.d(className, "onCalculateRouteSuccess: ${Arrays.toString(ints)}")
        binding.bottomLayout.visible()
        loadingDialog.dismiss()

        // The list is rebuilt on the main thread, where the adapter and the cards read it; adapter
        // and map calls wait until the screen is at least started.
        lifecycleScope.launch {
            calculateResults.clear()
            val pathMap = viewModel.naviInstance.naviPaths
            // Route ids with no entry in naviPaths are skipped.
            for (i in ints.indices) {
                pathMap[ints[i]]?.let {
                    addRoutes(ints[i], it)
                }
            }
            if (calculateResults.size > 1) {
                // Prices are compared as integers, so "9" sorts before "12", which a string
                // comparison would reverse.
                calculateResults.sortWith { o1, o2 ->
                    o1.calculatePrice.toInt().compareTo(o2.calculatePrice.toInt())
                }
            }
            // Resets the selection to the cheapest route before redrawing and refreshing the whole
            // grid.
            lifecycleScope.launchWhenStarted {
                layoutManager.setSpanCount(calculateResults.size)
                selectedIndex = 0
                drawRoutes()
                resultAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun finish() {
        // Unregisters before finishing, so no route callback reaches a finishing screen.
        viewModel.naviInstance.removeAMapNaviListener(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // Tears down the shared navigation instance together with the map view.
        AMapNavi.destroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onClicked(view: View, action: Int, extra: String?) {
        // Only the title bar's left button is handled; other actions are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            exitActivity()
        }
    }

    /**
     * Distance and time come from the instance's current naviPath after selecting routeId and
     * pausing 30 ms, not from the path argument; only the traffic light count is read from path.
     * The guard lets entries be added while the list holds three or fewer, so at most four are
     * kept.
     */
    private suspend fun addRoutes(routeId: Int, path: AMapNaviPath) {
        if (calculateResults.size > 3) return
        Log.d(className, "addRoutes: $routeId")
        val routeOverLay = RouteOverLay(aMap, path, this)
        viewModel.naviInstance.selectRouteId(routeId)
        delay(30)
        val distance = viewModel.naviInstance.naviPath.allLength
        val duration = viewModel.naviInstance.naviPath.allTime
        val distanceItem = UnitFormatter.formatDistance(distance)
        val durationItem = UnitFormatter.formatTime(duration)
        val trafficLightNum = "红绿灯：${path.trafficLightCount}个"
        // Adding 0.9 before truncating rounds most fractions up: 12.3 becomes 13.2 and then 13,
        // while 12.05 becomes 12.95 and then 12.
        val price = (fareCalculator.calculatePrice(distance, duration) + 0.9).toInt()
        val result = CalculateResultInfo(
            routeId,
            routeOverLay,
            trafficLightNum,
            distanceItem.toString(),
            durationItem.toString(),
            price.toString()
        )
        calculateResults.add(result)
    }
}
