/*
 * Hosts a grid of several taxi meters for one pricing mode, built from the mode id passed in by
 * start. The view model is created with that id, and loadData subscribes modeObserver to its mode;
 * each emission rebinds the layout and hands the view model's meter list to the adapter. The
 * observer is registered with observeForever, so finish and onDestroy must both remove it. Leaving
 * the screen is blocked while any meter is running, and startMeter gates new runs behind
 * permission, membership and GPS checks.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ModeMeterAdapter
import app.ui.adapter.TextItemModule
import com.minonex.taximeter.BR
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.minonex.taximeter.R
import com.minonex.taximeter.app.amap.MultiMeterAMapHelper
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.MultiMeterViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.MultiMeterActivityBinding
import app.ui.decoration.SpacingItemDecoration
import app.dialog.BottomPaymentDialog
import app.dialog.OneAdapterDialog
import app.dialog.QrCodeSettingsDialog
import app.meter.util.ToastUtils

class MultiMeterActivity : BaseMeterActivity<MultiMeterActivityBinding>(), CommonTitleBar.OnTitleBarListener {

    companion object {
        fun start(context: Context, modeId: String) {
            val intent = Intent(context, MultiMeterActivity::class.java)
            intent.putExtra("mode_id", modeId)
            context.startActivity(intent)
        }
    }

    /**
     * The custom factory lets the view model take modeId in its constructor; viewModels creates it
     * once and reuses it across configuration changes.
     */
    private val viewModel: MultiMeterViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MultiMeterViewModel(modeId) as T
            }
        }
    }
    private val adapter: ModeMeterAdapter by lazy { ModeMeterAdapter() }
    /**
     * Built lazily on first use, sharing the view model's displayData so the map and the layout
     * read the same object.
     */
    private val mapHelper by lazy { MultiMeterAMapHelper(this, viewModel.displayData) }

    override fun onLocationReady() {
        super.onLocationReady()
        // The view model receives lifecycle callbacks only from this point on.
        lifecycle.addObserver(viewModel)
    }

    override fun createBinding() = MultiMeterActivityBinding.inflate(layoutInflater)

    /**
     * Runs on every mode emission. Each meter gets this activity as a back-reference before
     * setModes, so bound items can already reach the screen.
     */
    private val modeObserver = Observer<ModeItem> {
        lifecycleScope.launchWhenCreated {
            binding.setVariable(BR.mode, it)
            binding.setVariable(BR.displayData, viewModel.displayData)
            viewModel.listData.forEach { meter ->
                meter.activity = this@MultiMeterActivity
            }
            adapter.setModes(viewModel.listData)
        }
    }

    private fun showMemberExpiredDialog() {
        DialogUtil.showAlertDialog(
            this,
            getString(R.string.alert_title),
            getString(R.string.alert_member_expired),
            "会员续费",
            "取消",
            {
                lifecycleScope.launchWhenCreated {
                    val dialog = BottomPaymentDialog(this@MultiMeterActivity)
                    DialogUtil.bindToLifecycle(this@MultiMeterActivity, dialog)
                }
            },
            {}
        )
    }

    override fun finish() {
        // The observer is detached before the view model is cleared, so a late emission cannot
        // rebind during teardown; keep-screen-on is released last.
        removeModeObserver()
        viewModel.clear()
        setKeepScreenOn(false)
        super.finish()
    }

    /** A screen destroyed without finish (rotation, the system) detaches its observer too. */
    override fun onDestroy() {
        removeModeObserver()
        super.onDestroy()
    }

    override fun setListeners() {
        // The screen stays awake for the whole session until finish turns this off.
        setKeepScreenOn(true)
        binding.titleBar.setListener(this)
        val recyclerView: RecyclerView = binding.recyclerView
        // Keeps up to four off-screen item views ready, avoiding rebinding when scrolling back.
        recyclerView.setItemViewCacheSize(4)
        // One column in portrait, otherwise two.
        val spanCount = if (ScreenUtils.isPortrait()) 1 else 2
        // A 10 dp gap goes below and to the right of every item.
        val spacing = SizeUtils.dp2px(10f)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(SpacingItemDecoration(bottom = spacing, right = spacing))
        recyclerView.adapter = adapter
    }

    override fun loadData() {
        // observeForever ignores the lifecycle, which is why removeModeObserver is called on both
        // exit paths.
        viewModel.mode.observeForever(modeObserver)
    }

    private fun removeModeObserver() {
        viewModel.mode.removeObserver(modeObserver)
    }

    override fun onBackPressed() {
        onExitRequested()
    }

    private fun onExitRequested() {
        // True if any meter's engine reports started; with three meters and only the second one
        // started, the dialog is shown and the screen stays open.
        val isMetering = viewModel.meters.filter { it.engine.meterEngineData.isStarted }.firstOrNull() != null
        if (isMetering) {
            // With no top activity, no dialog is shown and the screen stays open.
            val act = ActivityUtils.getTopActivity() ?: return
            DialogUtil.showConfirmDialog(act, act.getString(R.string.alert_title), "当前有进行中的计价，请结束后再退出。", {})
        } else {
            finish()
        }
    }

    override fun onClicked(v: View?, action: Int, extra: String?) {
        when (action) {
            // The left button exits like back; the right text opens the menu; other actions are
            // ignored.
            CommonTitleBar.ACTION_LEFT_BUTTON -> onExitRequested()
            CommonTitleBar.ACTION_RIGHT_TEXT -> showMore()
        }
    }

    /**
     * Checks run in order and stop at the first failure, returning false after its own prompt;
     * true only when all three pass.
     */
    suspend fun startMeter(): Boolean {
        // 1.先判断GPS权限
        if (!checkLocationPermission()) {
            return false
        }

        // 2.再判断会员时间
        if (viewModel.isMemberExpired()) {
            showMemberExpiredDialog()
            return false
        }

        // 3.判断GPS是否打开
        if (!viewModel.isMeterRunning()) {
            ToastUtils.showShortToast(getString(R.string.alert_open_gps))
            return false
        }

        return true
    }

    private fun showReceipt(amount: Double) {
        // Opened from the menu with an amount of 0.0.
        val dialog = QrCodeSettingsDialog(this, amount)
        DialogUtil.bindToLifecycle(this, dialog)
    }

    private fun showMore() {
        // The labels also serve as the keys of the when below, so a label and its branch string
        // must match exactly.
        val list = listOf("查看参数", "显示收款码")
        val moreDialog = OneAdapterDialog(this, list)
        moreDialog.setListener(object : TextItemModule.ItemListener {
            override fun onItemClick(index: Int) {
                moreDialog.dismiss()
                when (list[index]) {
                    "查看参数" -> ModeDetailActivity.start(this@MultiMeterActivity, viewModel.cityName!!)
                    "导航" -> lifecycleScope.launchWhenCreated { mapHelper.naviMap() }
                    "显示收款码" -> showReceipt(0.0)
                }
            }
        })
        DialogUtil.bindToLifecycle(this, moreDialog)
    }

}
