/*
 * Shows one meter record: fare details go to the layout through data binding, the recorded route
 * is drawn on an AMap view, and buttons handle saving, the fee-detail toggle, payment QR codes and
 * price-update history. observeData decides where the record comes from. For a saved record it
 * loads by the id in the intent; otherwise it reads from the view model's cache. loadData observes
 * the view model's record and locations; each locations value goes to addLocations, which converts
 * the points, frames the camera and draws markers and a route line. Each lifecycle callback shown
 * is passed on to the MapViewLifecycle helper so the map view follows the activity.
 */
package com.minonex.taximeter.app.ui

import kotlinx.coroutines.launch
import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minebex.taximeter.comon.bus.observeEvent
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.RecordDetailViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.minonex.taximeter.BR
import app.databinding.RecordDetailBinding
import app.dialog.OneAdapterDialog
import app.dialog.PriceUpdateDialog
import app.dialog.QrCodeSettingsDialog
import app.event.MessageType
import app.extensions.setThrottledClick
import map.MapViewLifecycle
import app.settings.AppSettings
import app.meter.util.ToastUtils

class RecordDetailActivity : BaseVBActivity<RecordDetailBinding>(), CommonTitleBar.OnTitleBarListener {
    companion object {
        /**
         * When savedRecord is false, the activity loads the record from the cache and offers a
         * save menu.
         */
        fun startActivity(context: Context, recordId: Long?, savedRecord: Boolean = true) {
            val intent = android.content.Intent(context, RecordDetailActivity::class.java)
            // A null id is stored as a null extra, which the recordId property reads as 0.
            intent.putExtra("record_id", recordId)
            intent.putExtra("saved_record", savedRecord)
            context.startActivity(intent)
        }
    }

    /**
     * The factory builds RecordDetailViewModel with no arguments; the unchecked cast works only
     * when that is the requested class.
     */
    private val viewModel: RecordDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RecordDetailViewModel() as T
            }
        }
    }
    /**
     * Read once, on first access; 0 when the extra is absent.
     */
    private val recordId: Long by lazy {
        intent.getLongExtra("record_id", 0L)
    }
    private val isSavedRecord by lazy {
        intent.getBooleanExtra("saved_record", true)
    }

    private val helper: MapViewLifecycle by lazy {
        MapViewLifecycle(this@RecordDetailActivity)
    }

    /**
     * Does nothing for an empty list; every later step indexes locs[0], so this guard keeps those
     * lookups in range.
     */
    private fun addLocations(locations: List<com.minonex.taximeter.app.location.BaseLocation>) {
        if (locations.isEmpty()) {
            return
        }

        lifecycleScope.launch {
            try {
                val newLocationList = mutableListOf<LatLng>()
                for (location in locations) {
                    // The return value is not used; each LatLng is built from the location's own
                    // fields after this call.
                    MapViewLifecycle.convertLocation(location)
                    newLocationList.add(LatLng(location.latitude, location.longitude))
                }

                val locs = newLocationList.toList()
                val map = binding.mapView.map ?: return@launch

                // With fewer than 10 points, for example 4, the camera just centres on the first
                // point at zoom 16 and returns; no markers or line are drawn.
                if (locs.size < 10){
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(locs[0], 16.0f))
                    return@launch
                }

                // The builder ends up including every point, so the camera box covers the whole
                // route, with 80 padding.
                val boundsBuilder = LatLngBounds.builder()
                    .include(locs[0])
                    .include(locs[locs.size - 3])
                locs.forEach { boundsBuilder.include(it) }
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 80))

                drawMarkers(locs)
                drawPolyline(locs)
            } catch (e: Throwable) {
                com.blankj.utilcode.util.LogUtils.e(className, e.message)
                ToastUtils.showLongToast(e.message)
            }
        }
    }

    /**
     * Joins the points in list order with a line of width 18 in the route colour resource.
     */
    private fun drawPolyline(locs: List<LatLng>) {
        val map = binding.mapView.map ?: return
        map.addPolyline(
            com.amap.api.maps.model.PolylineOptions().addAll(locs).width(18f)
                .color(com.blankj.utilcode.util.ColorUtils.getColor(R.color.map_poly_line_color))
        )
    }

    /**
     * Called only with at least 10 points. The start marker is centred on its point; the end
     * marker uses the default anchor.
     */
    private fun drawMarkers(locs: List<LatLng>) {
        val startIcon = com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.amap_start)
        val endIcon = com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.amap_end)
        val map = binding.mapView.map ?: return

        val startMarker = com.amap.api.maps.model.MarkerOptions().position(locs[0]).title("起始").icon(startIcon)
            .snippet("123").anchor(0.5f, 0.5f)
        map.addMarker(startMarker)

        val endLatLng = locs[locs.size - 1]
        val endMarker = com.amap.api.maps.model.MarkerOptions().position(endLatLng).title("结束").icon(endIcon)
        map.addMarker(endMarker)
    }

    private fun showMeterInfo(record: com.minonex.taximeter.app.data.db.bean.MeterRecordItem) {
        binding.setVariable(BR.meterInfo, record.meterInfo)
    }

    override fun createBinding(): RecordDetailBinding {
        return RecordDetailBinding.inflate(layoutInflater)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Only unsaved records get this menu. Its single item, index 0, calls saveRecord, and the
     * dialog is dismissed before that call.
     */
    private fun showSaveRecordMenu() {
        if (isSavedRecord) return

        val items = listOf("保存记录")

        val dialog = OneAdapterDialog(this@RecordDetailActivity, items)
        dialog.setListener { i ->
            dialog.dismiss()
            if (i == 0) {
                viewModel.saveRecord()
            }
        }

        DialogUtil.bindToLifecycle(this, dialog)
    }

    /**
     * The dialog opens on the top activity reported by ActivityUtils, and only when priceUpdates
     * holds a non-empty list.
     */
    private fun showPriceUpdates() {
        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        val updates = viewModel.priceUpdates.value ?: return
        if (updates.isNullOrEmpty()) {
            return
        }

        PriceUpdateDialog(activity, updates).show()
    }

    private fun showReceiptCode() {
        // Without a record or meter info, the QR dialog gets 0.0.
        val totalAmount = viewModel.record.value?.meterInfo?.totalAmount ?: 0.0
        DialogUtil.bindToLifecycle(this@RecordDetailActivity, QrCodeSettingsDialog(this@RecordDetailActivity, totalAmount))
    }

    override fun onClicked(view: View?, action: Int, extra: String?) {
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> closeActivity()
            // The right text opens the save menu, which returns at once for saved records.
            CommonTitleBar.ACTION_RIGHT_TEXT -> showSaveRecordMenu()
            else -> {}
        }
    }

    override fun setListeners() {
        binding.titleBar.setListener(this)

        binding.btnShowFeeDetail.setThrottledClick {
            // Flips the observable flag, so each click shows or hides the fee detail.
            viewModel.loader.feeDetailVisible.set(!viewModel.loader.feeDetailVisible.get())
        }

        binding.btnAlipay.setThrottledClick {
            // Both payment buttons open the same dialog; they differ only in the setting written
            // first, false here and true for WeChat.
            AppSettings.isSelectedWechatQRCode = false
            showReceiptCode()
        }

        binding.btnWechatPay.setThrottledClick {
            AppSettings.isSelectedWechatQRCode = true
            showReceiptCode()
        }

        binding.tvTotalAmount.setThrottledClick {
            showPriceUpdates()
        }
    }

    override fun loadData() {
        binding.setVariable(BR.loader, viewModel.loader)
        binding.setVariable(BR.session, AppPreferences.userInfo)

        // Each record value sets the title to its mode name, or an empty string when that is null,
        // and rebinds the meter info.
        viewModel.record.observe(this) { record ->
            binding.titleBar.centerTextView.text = record.meterInfo?.modeName ?: ""
            showMeterInfo(record)
        }

        viewModel.locations.observe(this) { locations ->
            addLocations(locations)
        }

        observeEvent { event ->
            if (event.key == MessageType.UPDATE_QR_CODE.code) {
                // The event message must be a Boolean, or the cast throws; true clears
                // qrCodeMissing and false sets it.
                val hasQrCode = event.message as Boolean
                viewModel.loader.qrCodeMissing.set(!hasQrCode)
            }
        }
    }

    /**
     * Map settings are applied only when the map is not null. Unsaved records get right-side title
     * text, which onClicked turns into the save menu.
     */
    override fun initParams() {
        helper.setMapView(binding.mapView)
        binding.mapView.map?.let {
            com.minonex.taximeter.app.amap.AMapUtils.updateSetting(it)
        }

        if (!isSavedRecord) {
            binding.titleBar.rightTextView.text = "更多"
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Each forwarding callback calls super first and then the helper.
        helper.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        helper.onPause()
    }

    override fun onResume() {
        super.onResume()
        helper.onResume()
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        helper.onSaveInstanceState(outState)
    }

    override fun observeData() {
        // Registers the view model as a lifecycle observer before the record is requested.
        lifecycle.addObserver(viewModel)

        if (isSavedRecord) {
            viewModel.getRecordById(recordId)
        } else {
            viewModel.getRecordFromCache()
        }
    }
}
