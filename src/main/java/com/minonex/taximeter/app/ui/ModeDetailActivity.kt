/*
 * Shows one mode's argument sets in a RecyclerView driven by OneAdapter. The mode id comes from
 * the start intent and is used to build the view model. Each time modeItem emits, a row is built
 * for each non-null set (day, night, morning peak, evening peak). The args module's initPos is
 * taken from modeType, the rows replace the adapter's items, and the item is bound to the layout.
 * The title bar's left button finishes the screen, and its right text action goes to onRefresh.
 */
package com.minonex.taximeter.app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.idanatz.oneadapter.OneAdapter
import com.minonex.taximeter.BR
import com.minonex.taximeter.app.data.db.bean.ModeItem
import app.databinding.ModeDetailBinding
import app.ui.adapter.MeterItemModel
import app.ui.adapter.ModeArgsModule
import com.minonex.taximeter.app.vm.ModeDetailViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ModeDetailActivity :  BaseVBActivity<ModeDetailBinding>(), CommonTitleBar.OnTitleBarListener {
    /**
     * Passed to the args module and to every row model; nothing in this class assigns it after it
     * is declared.
     */
    private var editable = false
    /**
     * Both the intent and the mode_id extra are force-unwrapped, so starting the screen without
     * going through start throws a NullPointerException.
     */
    private val viewModel: ModeDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ModeDetailViewModel(intent!!.getStringExtra(ARGUMENT_MODE_ID)!!) as T
        }
    }
    /**
     * editable is read only once, when the module is first accessed.
     */
    private val argsModule by lazy { ModeArgsModule(editable, viewModel.modeType) }

    private val adapter by lazy {
        // Created on first access inside the modeItem observer; it binds to rvArgs and registers
        // argsModule as its only item module.
        OneAdapter(binding.rvArgs) {
            itemModules += argsModule
        }
    }

    override fun onClicked(view: View?, action: Int, extra: String?) {
        when (action) {
            CommonTitleBar.ACTION_RIGHT_TEXT -> onRefresh()
            CommonTitleBar.ACTION_LEFT_BUTTON -> closeScreen()
        }
    }

    override fun setListeners() {
        binding.rvArgs.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setListener(this)
    }
    override fun loadData() {
        viewModel.modeItem.observe(this) {
            val items = mutableListOf<MeterItemModel>()
            // Only the day row passes false as the third argument; the other three rows use
            // MeterItemModel's default.
            it.dayArgs?.let { args -> items.add(MeterItemModel(args, editable, false)) }
            it.nightArgs?.let { args -> items.add(MeterItemModel(args, editable)) }
            it.morningPeakArgs?.let { args -> items.add(MeterItemModel(args, editable)) }
            it.eveningPeakArgs?.let { args -> items.add(MeterItemModel(args, editable)) }
            // initPos is set before setItems, so the module already has the current modeType when
            // the new rows are bound.
            argsModule.initPos = viewModel.modeType
            // Each emission replaces the whole list; if all four argument sets are null, the list
            // is empty.
            adapter.setItems(items)
            selectMode(it)
        }
    }

    override fun observeData() {
        lifecycle.addObserver(viewModel)
    }

    private fun onRefresh() {

    }
    private fun closeScreen() {
            finish()
    }
    private fun selectMode(item: ModeItem) {
        binding.setVariable(BR.item, item)
    }

    companion object {
        private const val ARGUMENT_MODE_ID = "mode_id"
        fun start(context: Context, modeId: String) {
            Intent(context, ModeDetailActivity::class.java).apply {
                putExtra(ARGUMENT_MODE_ID, modeId)
            }.also { context.startActivity(it) }

        }
    }

    override fun createBinding(): ModeDetailBinding=ModeDetailBinding.inflate(layoutInflater)
}
