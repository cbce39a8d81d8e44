/*
 * Runs the fare meter screen for one pricing mode. Buttons start, pause, resume and end the meter
 * through ModeMeterViewModel. Observers push the view model's mode item, meter info, loading flag
 * and started/showTips flags into the data binding, the loading dialog, the map helper,
 * keep-screen-on and AppSettings. loadData registers those observers, and unBindViewModel removes
 * them from both finish and onDestroy. Once location is ready, a meter that is not running may
 * offer to resume an unfinished meter from cached JSON. Ending always passes through a confirm
 * dialog that awaits viewModel.end before its callback closes the screen or opens the latest
 * record.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.TextItemModule
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonSyntaxException
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.minonex.taximeter.R
import com.minonex.taximeter.app.amap.AMapUtils
import com.minonex.taximeter.app.amap.MeterAMapHelper
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.excutor.meter.vo.MeterStoreData
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.ModeMeterViewModel
import com.minonex.taximeter.app.vo.MeterInfo
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import app.databinding.ActivityModeMeterBinding
import app.dialog.LoadingDialog
import app.dialog.BottomInputDialog
import app.dialog.InputTextListener
import app.dialog.InputTextParams
import app.dialog.OneAdapterDialog
import app.dialog.PriceUpdateDialog
import app.dialog.QrCodeSettingsDialog
import app.extensions.gson
import app.extensions.setThrottledClick
import com.minonex.taximeter.BR
import kotlinx.coroutines.delay
import app.settings.AppSettings
import app.meter.util.PriceFormatter
import app.meter.util.TimeUtils
import app.meter.util.ToastUtils

class ModeMeterActivity : BaseMeterActivity<ActivityModeMeterBinding>(),
    CommonTitleBar.OnTitleBarListener {

    companion object {
        /**
         * Launches the screen with the mode id stored under the "mode_id" extra.
         */
        fun start(context: Context, modeId: String) {
            val intent = Intent(context, ModeMeterActivity::class.java)
            intent.putExtra("mode_id", modeId)
            context.startActivity(intent)
        }
    }

    /**
     * The custom factory passes modeId into the constructor. viewModels keeps the instance in the
     * activity's ViewModelStore, so it survives configuration changes and create runs only when no
     * instance exists yet.
     */
    private val viewModel: ModeMeterViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ModeMeterViewModel(modeId) as T
            }
        }
    }

    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Lazy, so the helper and its use of uiState are only set up on the first naviMap or updateUI
     * call.
     */
    private val mapHelper by lazy {
        MeterAMapHelper(this, viewModel.uiState)
    }

    override fun createBinding() = ActivityModeMeterBinding.inflate(layoutInflater)

    override fun onLocationReady() {
        super.onLocationReady()
        // LifecycleRegistry ignores an observer that is already added, so the second addObserver
        // in onBackgroundLocationReady does not register the view model twice.
        lifecycle.addObserver(viewModel)
        // A meter that is already running skips the resume prompt.
        if (viewModel.uiState.started.get()) {
            return
        }
        if (AppCacheData.hasUnFinishMeter) {
            showContinueLastMeterDialog()
        }
    }

    override fun onBackgroundLocationReady() {
        super.onBackgroundLocationReady()
        lifecycle.addObserver(viewModel)
        lifecycleScope.launchWhenCreated {
            mapHelper.naviMap()
        }
    }

    private fun confirmEndMeter(onConfirmed: () -> Unit) {
        // The dialog is shown on whatever activity is on top; if there is none, nothing happens
        // and onConfirmed never runs.
        val activity = ActivityUtils.getTopActivity() ?: return
        DialogUtil.showConfirmDialog(
            activity,
            activity.getString(R.string.alert_title),
            activity.getString(R.string.alert_end_meter),
            { dialog ->
                lifecycleScope.launchWhenCreated {
                    // end is awaited inside the lifecycle scope, so onConfirmed runs only after
                    // the meter has ended.
                    viewModel.end()
                    onConfirmed()
                }
            },
        )
    }

    override fun onClicked(v: View, action: Int, extra: String?) {
        when (action) {
            // The left button goes through the exit flow, the right text opens the options list;
            // other actions are ignored.
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                onLeftClick()
            }

            CommonTitleBar.ACTION_RIGHT_TEXT -> {
                showMore()
            }
        }
    }

    /**
     * With auto-save on, opens the detail for the last id in latestRecordIds. With it off, opens
     * the detail with a null id, and only when newlyRecords is non-empty. In both cases nothing
     * opens if the list is empty.
     */
    private suspend fun showLatestRecordSuspend(){
        if (AppPreferences.settingsStore.autoSaveRecord) {
            val lastIds = AppCacheData.latestRecordIds
            if (lastIds.isEmpty()) {
                return
            }
            RecordDetailActivity.startActivity(
                context = this,
                recordId = lastIds[lastIds.size - 1],
            )
        } else {
            if (AppCacheData.newlyRecords.isEmpty()) {
                return
            }
            RecordDetailActivity.startActivity(this, null, AppPreferences.settingsStore.autoSaveRecord)
        }
    }

    /**
     * Observers are removed first, then keep-screen-on is dropped and the view model cleared,
     * before the activity really finishes. A second unBindViewModel from onDestroy removes nothing
     * more.
     */
    override fun finish() {
        unBindViewModel()
        setKeepScreenOn(false)
        viewModel.clear()
        super.finish()
    }

    /** A screen destroyed without finish (rotation, the system) unbinds from the view model too. */
    override fun onDestroy() {
        unBindViewModel()
        super.onDestroy()
    }

    private fun onLeftClick(){
        // A running meter must be ended through the confirm dialog. After end, a 300 ms delay
        // passes before finish; a stopped meter finishes at once.
        if (viewModel.uiState.started.get()) {
            confirmEndMeter {
                lifecycleScope.launchWhenCreated {
                    delay(300)
                    finish()
                }
            }
            return
        }
        finish()
    }

    private fun unBindViewModel(){
        viewModel.modeItemLive.removeObserver(modelObserver)
        viewModel.meterInfoLive.removeObserver(infoObserver)
        viewModel.gpsStateLive.removeObserver(gpsStatus)
        viewModel.uiState.loading.removeObserver(loadingObserver)
        viewModel.uiState.started.removeOnPropertyChangedCallback(startedListener)
        viewModel.uiState.showTips.removeOnPropertyChangedCallback(showTipsListener)
    }

    private fun showContinueLastMeterDialog() {
        // The flag is cleared before any check, so the prompt is attempted at most once per flag,
        // even when the setting is off or the data is unusable.
        AppCacheData.hasUnFinishMeter = false
        if(!AppPreferences.appConfigs.saveUnFinishMeter){
            return
        }
        // Empty cached text or a JsonSyntaxException both yield null, and no prompt is shown.
        val data: MeterStoreData? = AppCacheData.meterData?.takeIf { it.isNotEmpty() }?.let {
            try {
                gson.fromJson(it, MeterStoreData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
        data ?: return
        // Stored data without a modeId is not offered for resuming.
        if(data.modeId == null){
            return
        }
        val title = getString(R.string.alert_title)
        // Confirm restarts the meter from the stored data in the lifecycle scope. Cancel does
        // nothing and leaves the cache as it is.
        DialogUtil.showAlertDialog(
            activity = this,
            title = title,
            message = "您在 ${TimeUtils.formatDateTime(data.timestamp)} 有未完成的订单, 是否继续?",
            confirmText = "继续",
            cancelText = "取消",
            confirmAction = { dialog ->
                lifecycleScope.launchWhenCreated { viewModel.startWithData(data) }
            },
            cancelAction = { }
        )
    }

    private fun showExtraFeeDialog() {
        // The extra fee can only be edited while the meter runs.
        if (!viewModel.uiState.started.get()) {
            ToastUtils.showShortToast("请先开始计价")
            return
        }
        val inputDialog = BottomInputDialog(this, R.style.bottom_input_dialog)
        val listener = object : InputTextListener {
            // Submit only clears the field; the value is applied in onInput.
            override fun onSubmit() {
                inputDialog.setText("")
            }

            override fun onInput(data: String) {
                inputDialog.dismiss()
                // Text that is not a number leaves the fee unchanged.
                if (data.isNotEmpty() && !data.isBlank()) {
                    // For example, "12.5" sets a fee of 12.5, while "abc" parses to null and sets
                    // nothing.
                    data.toDoubleOrNull()?.let { viewModel.setExtraFee(it) }
                }
            }
        }
        // A zero fee is shown as "0"; any other value goes through PriceFormatter.
        val value =
            if (viewModel.meterInfoLive.value!!.extraFee == 0.0) "0" else PriceFormatter.formatOptionalDecimals(
                viewModel.meterInfoLive.value!!.extraFee
            )
        val params = InputTextParams(
            title = "设置附加费",
            inputText = value,
            listener = listener
        )
        inputDialog.setParams(params)
        inputDialog.show()
    }

    override fun setListeners() {
        // startOrEnd suspends, so it runs in a coroutine. Throttled clicks keep quick double taps
        // from starting or ending twice.
        binding.tvStartOrEnd.setThrottledClick { lifecycleScope.launchWhenCreated { startOrEnd() } }
        binding.tvStopOrResume.setThrottledClick { toggleMeterState() }
        binding.llAmount.setThrottledClick { showPriceUpdateRecords() }
        binding.titleBar.setListener(this)
        binding.extraFeeRow.setThrottledClick { showExtraFeeDialog() }
    }

    private fun showMemberExpiredDialog() {
        DialogUtil.showMemberExpiredDialog(this)
    }

    /**
     * These registrations outlive the lifecycle and are only undone by unBindViewModel, which
     * finish and onDestroy call.
     */
    override fun loadData() {
        // observeForever also delivers any value already held, so the binding is filled
        // immediately if the view model already has data.
        viewModel.modeItemLive.observeForever(modelObserver)
        viewModel.meterInfoLive.observeForever(infoObserver)
        viewModel.gpsStateLive.observeForever(gpsStatus)
        viewModel.uiState.loading.observeForever(loadingObserver)
        viewModel.uiState.started.addOnPropertyChangedCallback(startedListener)
        viewModel.uiState.showTips.addOnPropertyChangedCallback(showTipsListener)
    }

    private fun showMore() {
        val items: MutableList<String> = mutableListOf()
        items.add("查看参数")
        items.add("导航")
        items.add("显示收款码")
        val dialog = OneAdapterDialog(this, items)
        dialog.setListener(object : TextItemModule.ItemListener {
            override fun onItemClick(position: Int) {
                dialog.dismiss()
                // Choices are matched by their label text, so each label must equal its case
                // string exactly.
                when (items[position]) {
                    "显示收款码" -> {
                        showReceiptCodeDialog()
                    }

                    "查看上一单" -> {
                        lifecycleScope.launchWhenCreated {
                            showLatestRecordSuspend()
                        }
                    }

                    "导航" -> {
                        // With the inner navigation setting off, the user picks an external map
                        // app. Otherwise storage permissions are ensured before navigating.
                        if(!AppPreferences.appConfigs.jump2InnerAMapNavi){
                            showMapChooser()
                            return
                        }
                        ensureStoragePermissions()
                    }

                    "查看参数" -> {
                        val modeId = viewModel.modeId
                        ModeDetailActivity.start(this@ModeMeterActivity, modeId!!)
                    }

                    "显示隐藏提示" -> {
                        viewModel.uiState.showTips.set(!viewModel.uiState.showTips.get())
                    }

                    else -> {}
                }
            }
        })
        DialogUtil.bindToLifecycle(this,dialog)
    }

    /**
     * A null record list does nothing. An empty list means the meter has not started and shows a
     * toast. Otherwise the records are shown in a dialog.
     */
    fun showPriceUpdateRecords(){
        val activity = ActivityUtils.getTopActivity() ?: return
        val records: List<PriceUpdateRecord>? = viewModel.getPriceUpdateRecords()
        if (records != null) {
            if (records.isEmpty()) {
                ToastUtils.showShortToast("请先开始计价")
            } else {
                PriceUpdateDialog(activity, records).show()
            }
        }
    }

    override fun onBackPressed() {
        // While the meter runs, back goes through the same confirm-and-end path as the title bar's
        // left button.
        if (viewModel.uiState.started.get()) {
            onLeftClick()
            return
        }
        super.onBackPressed()
    }

    private fun showReceiptCodeDialog() {
        // A missing total amount is shown as 0.0.
        val price = viewModel.uiState.totalAmount.get() ?: 0.0
        val dialog = QrCodeSettingsDialog(this, price)
        DialogUtil.bindToLifecycle(this, dialog)
    }

    private fun showMapChooser(){
        val items: MutableList<String> = mutableListOf()
        items.add("高德地图")
        items.add("百度地图")
        items.add("腾讯地图")
        val dialog = OneAdapterDialog(this, items)
        dialog.setListener(object : TextItemModule.ItemListener {
            override fun onItemClick(position: Int) {
                dialog.dismiss()
                // Each label opens its own map app's navigation.
                when(items[position]){
                    "百度地图" -> {
                        AMapUtils.openBaiDuMapNavigation(this@ModeMeterActivity)
                    }

                    "腾讯地图" -> {
                        AMapUtils.openTXMapNavigation(this@ModeMeterActivity)
                    }

                    "高德地图" -> {
                        AMapUtils.openAMapNavigation(this@ModeMeterActivity)
                    }
                }
            }
        })
        DialogUtil.bindToLifecycle(this,dialog)
    }

    private suspend fun startMeter() {
        // The checks run in order: location permission, then membership, then GPS. The first one
        // that fails stops the start.
        if(!checkLocationPermission()) return
        if(viewModel.isMemberExpired()){
            showMemberExpiredDialog()
            return
        }
        if (!viewModel.isGpsReady()) {
            ToastUtils.showShortToast(getString(R.string.alert_open_gps))
            return
        }
        viewModel.start()
    }

    suspend fun startOrEnd(){
        // If the meter is not running, this starts it. If it is running, it ends the meter after
        // confirmation and then shows the latest record.
        if (!viewModel.uiState.started.get()) {
            startMeter()
        } else {
            confirmEndMeter { lifecycleScope.launchWhenCreated { showLatestRecordSuspend() } }
        }
    }

    private fun toggleMeterState() {
        // The paused flag is flipped first and the call is chosen from the new value. For example,
        // false becomes true, so pause is called.
        viewModel.uiState.paused.set(!viewModel.uiState.paused.get())
        if (viewModel.uiState.paused.get()) {
            viewModel.pause()
        } else {
            viewModel.resume()
        }
    }

    private val loadingObserver = Observer<Boolean> { loading ->
        if (loading) {
            // The loading dialog is only created on the first show, through its lazy delegate.
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private val modelObserver = Observer<ModeItem> { item ->
        binding.setVariable(BR.modeItem, item)
        binding.setVariable(BR.uiState, viewModel.uiState)
    }

    private val infoObserver = Observer<MeterInfo> { info ->
        binding.setVariable(BR.meterInfo, info)
        // totalAmount is copied into uiState so the receipt code dialog can read the current fare.
        viewModel.uiState.totalAmount.set(info.totalAmount)
        mapHelper.updateUI(info)
    }

    private val startedListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The screen is kept on exactly while the meter is started.
            setKeepScreenOn(viewModel.uiState.started.get())
        }
    }

    private val showTipsListener= object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The show-tips choice is saved to AppSettings on every change.
            AppSettings.showMeterTips = viewModel.uiState.showTips.get()
        }
    }
}
