/*
 * Hosts the list of fare modes for the current city and routes the user to the meter, trip
 * calculation, mode editing and city selection. Permission prompts and the city picker report back
 * through result launchers registered as fields, and their callbacks feed into refreshCity and
 * setCity. setCity saves the city and reloads the list, and each list that ModeListViewModel emits
 * is mapped into selectable rows for the OneAdapter. The last used mode id in AppSettings decides
 * which row is marked and what the meter buttons open.
 */
package app.ui.mine

import app.ui.adapter.ModeListModule
import app.ui.adapter.ModeRowItem
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import com.minonex.taximeter.BR
import com.minebex.taximeter.comon.bus.observeEvent
import com.blankj.utilcode.util.PermissionUtils
import com.idanatz.oneadapter.OneAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.ui.ModeEditeActivity
import com.minonex.taximeter.app.ui.ModeMeterActivity
import com.minonex.taximeter.app.ui.MultiMeterActivity
import com.minonex.taximeter.app.ui.SearchMapPointActivity
import com.minonex.taximeter.app.ui.SelectCityActivity
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.MainViewModel
import com.minonex.taximeter.app.vm.ModeListViewModel
import app.databinding.ModeListFragmentBinding
import app.event.EventMessage
import app.event.MessageType
import app.extensions.setPaddingTop
import app.extensions.setThrottledClick
import app.location.address.GPSAddressAdapter
import com.minonex.taximeter.app.location.GpsManager
import kotlinx.coroutines.delay
import app.settings.AppSettings
import app.meter.util.AssetFileHelper
import app.meter.util.ToastUtils

class ModeListFragment : BaseFragment<ModeListFragmentBinding>(), ModeListModule.ModeListListener, OnRefreshListener {

    /**
     * The launchers are registered as field initializers because the result API requires
     * registration before the fragment reaches STARTED.
     */
    private val refreshCityPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onRefreshCityPermissionResult(it)
        }
    private val calculatePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onCalculatePermissionResult(it)
        }
    private val selectCityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSelectCityResult(it)
        }
    /**
     * Scoped to this fragment's own store, so the list view model lives and dies with the
     * fragment.
     */
    private val modeListViewModel by createViewModelLazy(
        viewModelClass = ModeListViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ModeListViewModel() as T
                }
            }
        }
    )
    /**
     * Scoped to the activity's store, so other fragments in the same activity get this same
     * MainViewModel instance.
     */
    private val mainViewModel by createViewModelLazy(
        viewModelClass = MainViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MainViewModel() as T
                }
            }
        }
    )
    private val modeListModule: ModeListModule by lazy { ModeListModule() }
    /**
     * The lazy block dereferences binding with !!, so the adapter must not be touched before the
     * view is bound; its first use is inside the list observer or updateModeItem.
     */
    private val adapter: OneAdapter by lazy {
        OneAdapter(this.binding!!.rvCityModes) { 
            itemModules += modeListModule
        }
    }

    companion object {

        fun newInstance(bundle: Bundle? = null): ModeListFragment {
            val fragment = ModeListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onCalculatePermissionResult(result: Map<String, Boolean>) {
        // A single false entry counts as denial; an empty result map has no false entry, so it
        // falls through to the granted path.
        val denied = result.values.any { !it }
        if (denied) {
            ToastUtils.showLongToast("定位权限申请失败")
            return
        }
        // On grant, the city is refreshed and the search screen is opened right away; refreshCity
        // runs in a coroutine, so the search screen opens without waiting for the new city.
        refreshCity()
        toCalculate()
    }

    private fun onRefreshCityPermissionResult(result: Map<String, Boolean>) {
        val denied = result.values.any { !it }
        if (denied) {
            ToastUtils.showLongToast("定位失败")
            return
        }
        refreshCity()
    }

    private fun onSelectCityResult(activityResult: ActivityResult) {
        // The city changes only when the picker returns RESULT_OK and its "city_name" extra is
        // non-null; a cancel leaves everything as it was.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val cityName = activityResult.data?.getStringExtra("city_name")
            if (cityName != null) {
                setCity(cityName)
            }
        }
    }

    private fun requestLocationAndCalculate() {
        // The member check comes before the permission check, so an expired member never gets a
        // permission prompt.
        if (mainViewModel.isMemberExpired()) {
            DialogUtil.showMemberExpiredDialog(activity as ComponentActivity)
            return
        }
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            toCalculate()
            return
        }
        activity?.let {
            DialogUtil.showAlertDialog(
                activity = it,
                title = it.getString(R.string.alert_permission_title),
                message = "APP需要申请定位授权，进行目的地路径规划",
                confirmText = "开始授权",
                cancelText = "取消",
                confirmAction = {
                    calculatePermissionLauncher.launch(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                }, cancelAction = {}
            )
        }
    }

    /**
     * Acts once per install of the hasShowSearchCity flag; the flag is set before the city check,
     * so the location prompt is never offered again even when the user cancels it.
     */
    private fun initDefaultCity() {
        if (AppSettings.hasShowSearchCity) {
            return
        }
        AppSettings.hasShowSearchCity = true
        // 如果是默认城市，则尝试重新获取位置
        if (AppPreferences.settingsStore.cityName == getString(R.string.default_city_name)) {
            ensureLocationPermission()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ModeListFragmentBinding {
        return ModeListFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Both branches end at refreshCityPermissionLauncher: with permission already held, the user
     * is only asked whether to relocate, and the launch then returns an all-granted map that leads
     * to refreshCity.
     */
    private fun ensureLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showRelocateDialog()
            return
        }
        activity?.let {
            DialogUtil.showAlertDialog(
                activity = it,
                title = it.getString(R.string.alert_permission_title),
                message = "APP需要申请定位授权，进行定位当前城市，获取城市的计价模版",
                confirmText = "开始授权",
                cancelText = "取消",
                confirmAction = {
                    refreshCityPermissionLauncher.launch(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                },
                cancelAction = {}
            )
        }
    }

    private fun refreshCity() {
        // runCatching discards any exception from the location or address lookup, so a failure
        // there ends the refresh with no message.
        lifecycleScope.launchWhenCreated {
            runCatching {
                val location = GpsManager.instance.getLocation()
                if (location == null) {
                    ToastUtils.showLongToast("暂无法自动获取当前城市，请去空旷的地方尝试")
                    // Example: a saved city of "  " trims to empty and still opens the picker,
                    // while any other non-default name stops here and keeps the saved city.
                    val settingCity = AppPreferences.settingsStore.cityName.trim()
                    val defaultCityName = getString(R.string.default_city_name).trim()
                    // 已设置了非默认城市时不再打开城市选择
                    if (settingCity != defaultCityName && settingCity.isNotEmpty()) {
                        return@launchWhenCreated
                    }
                    // A 300 ms pause comes before the picker is launched.
                    delay(300)
                    openCitySelector()
                    return@launchWhenCreated
                }
                // An address whose city is empty changes nothing, so the saved city stays.
                GPSAddressAdapter.getAddress(location.latitude, location.longitude)
                    .let { if (it.city.isNotEmpty()) setCity(it.city) }
            }
        }
    }

    private fun openCitySelector() {
        selectCityLauncher.launch(Intent(activity, SelectCityActivity::class.java))
    }

    private fun setCity(cityName: String) {
        // This order persists the city, updates the city view model, rebinds it so the layout shows
        // the new name, and then reloads the mode list for that city.
        AppPreferences.settingsStore.cityName = cityName
        modeListViewModel.cityViewModel.updateCity(cityName)
        binding?.setVariable(BR.viewModel, modeListViewModel.cityViewModel)
        modeListViewModel.initData()
    }

    private fun showRelocateDialog() {
        activity?.let {
            DialogUtil.showAlertDialog(
                activity = it,
                title = it.getString(R.string.alert_title),
                message = it.getString(R.string.alert_re_location),
                confirmText = "自动定位",
                cancelText = "取消",
                confirmAction = {
                    refreshCityPermissionLauncher.launch(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                },
                cancelAction = {}
            )
        }
    }

    private fun toCalculate() {
        activity?.let { SearchMapPointActivity.start(it) }
    }

    private fun openModeMeter(code: String) {
        ModeMeterActivity.start(context!!, code)
    }

    override fun onMeterClick(data: ModeRowItem) {
        // Storing the id first matters: initData reloads the list, and the list observer marks as
        // selected the row whose modeId equals this stored id.
        AppSettings.lastUseModeId = data.data.modeId
        modeListViewModel.initData()
    }

    private fun openMultiMeter(code: String) {
        MultiMeterActivity.start(context!!, code)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        modeListViewModel.initData()
    }

    override fun onDetailClick(data: ModeRowItem) {
        ModeEditeActivity.start(context!!, data.data.modeId, false)
    }

    override fun onEditClick(data: ModeRowItem) {
        ModeEditeActivity.start(context!!, data.data.modeId, true)
    }

    override fun initListener() {
        // The listener is set on the module here, before the lazy adapter is first built from that
        // module.
        modeListModule.setListener(this)
        binding?.apply {
            rvCityModes.layoutManager = LinearLayoutManager(rvCityModes.context)
            rvCityModes.addItemDecoration(
                DividerItemDecoration(rvCityModes.context, DividerItemDecoration.VERTICAL)
            )
            refreshLayout.setOnRefreshListener(this@ModeListFragment)
            tvCity.setThrottledClick { ensureLocationPermission() }
            btnCalculate.setThrottledClick { requestLocationAndCalculate() }
            // Both meter buttons pass the stored last used mode id, which stays empty until a row
            // has been chosen through onMeterClick.
            btnMeter.setThrottledClick { openModeMeter(AppSettings.lastUseModeId) }
            btnMultiMeter.setThrottledClick { openMultiMeter(AppSettings.lastUseModeId) }
        }
    }

    override fun initExtra() {
        // Each emitted list ends any pull-to-refresh or load-more still running, turns load-more
        // off, and rebuilds every row with its selected flag.
        modeListViewModel.modeList.observe(this) { modeList ->
            binding?.refreshLayout?.finishRefresh(true)
            binding?.refreshLayout?.finishLoadMore(true)
            binding?.refreshLayout?.setEnableLoadMore(false)
            val rows = modeList.map { modeItem ->
                ModeRowItem(data = modeItem, selected = AppSettings.lastUseModeId == modeItem.modeId)
            }
            adapter.setItems(rows)
        }
        // Only a true value reloads; false is ignored, so the list keeps what it shows.
        mainViewModel.cityDataLoadedLiveData.observe(this) { dataLoaded ->
            if (dataLoaded) modeListViewModel.initData()
        }
        observeEvent { event: EventMessage ->
            if (event.key == MessageType.UPDATE_MODE_ARGS.code) {
                // The event payload is cast straight to ModeItem, so a message of any other type
                // under this key throws ClassCastException.
                updateModeItem(event.message as ModeItem)
            }
        }
        // With "auto open the last meter" on, a saved mode is sent straight to the meter each time
        // this runs.
        if (AppPreferences.settingsStore.autoOpenLastMeter && AppSettings.lastUseModeId.isNotEmpty()) {
            // This block runs on every call of initExtra, not only on the first launch.
            ModeMeterActivity.start(context!!, AppSettings.lastUseModeId)
        }
    }

    private fun updateModeItem(mode: ModeItem) {
        // Replaces the row the adapter matches to this mode, recomputing the selected flag from
        // the stored id rather than keeping the old one.
        adapter.update(
            ModeRowItem(
                data = mode,
                selected = AppSettings.lastUseModeId == mode.modeId
            )
        )
    }

    override fun initView() {
        binding?.tvCity?.setPaddingTop(AssetFileHelper.locationCount)
    }

    override fun requestData() {
        // Binds the city view model before the lifecycle observer is added and before
        // initDefaultCity, so the layout already shows the saved city when any location prompt
        // appears.
        binding?.setVariable(BR.viewModel, modeListViewModel.cityViewModel)
        lifecycle.addObserver(modeListViewModel)
        initDefaultCity()
    }
}
