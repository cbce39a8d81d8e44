/*
 * Shows one fare mode's parameter groups as a list and, when opened with the editable flag, lets
 * the user change each field through input dialogs and save the result. The view model is built
 * from the mode id extra and publishes the mode item. loadData turns each non-null group into a
 * list row, and updateUI binds the item and sets the title bar's right-hand label. Row clicks
 * arrive in onItemSelected with a field code that picks the dialog, and each dialog callback
 * writes the new value into that row's args and redraws the row. The right title action either
 * copies a system mode into a chosen user mode, reopens this screen as editable, or saves after a
 * confirm dialog; both save paths post an update event and then close the screen.
 */
package com.minonex.taximeter.app.ui

import app.ui.adapter.MeterItemModel
import app.ui.adapter.ModeArgsModule
import app.ui.adapter.TextItemModule
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.minonex.taximeter.BR
import com.minebex.taximeter.comon.base.BaseVBActivity
import com.minebex.taximeter.comon.bus.postEvent
import com.blankj.utilcode.util.ColorUtils
import com.idanatz.oneadapter.OneAdapter
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.util.DialogUtil
import com.minonex.taximeter.app.vm.ModeDetailViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.databinding.ModeDetailBinding
import app.dialog.BottomInputDialog
import app.dialog.InputTextListener
import app.dialog.InputTextParams
import app.dialog.OneAdapterDialog
import app.event.EventMessage
import app.event.MessageType
import app.extensions.setThrottledClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.meter.util.ToastUtils
import app.meter.util.TimeUtils

class ModeEditeActivity : BaseVBActivity<ModeDetailBinding>(),
    ModeArgsModule.ModeArgsListener,
    CommonTitleBar.OnTitleBarListener {

    /**
     * A custom factory is needed because ModeDetailViewModel takes the mode id as a constructor
     * argument. The id is read from the intent extra that the companion launcher puts under the
     * same key.
     */
    private val viewModel: ModeDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val modeId = intent.getStringExtra("mode_id")
                return ModeDetailViewModel(modeId!!) as T
            }
        }
    }
    /**
     * Read once from the intent and false when the extra is absent. It decides whether rows are
     * enabled, whether any input dialog opens, which title action runs and which label the right
     * button shows.
     */
    private val editable: Boolean by lazy {
        intent.getBooleanExtra("editable", false)
    }

    /**
     * A single module renders every args row, and its enabled state is fixed from editable when it
     * is first used.
     */
    private val argsModule: ModeArgsModule by lazy {
        ModeArgsModule(enabled = editable)
    }


    /**
     * Created on first use and bound to rvArgs, with the one args module as its only item type.
     */
    private val argsAdapter: OneAdapter by lazy {
        OneAdapter(binding.rvArgs) {
            itemModules += argsModule
        }
    }


    override fun createBinding() = ModeDetailBinding.inflate(layoutInflater)

    /**
     * Registers this activity as the row listener and the title bar listener, so onItemSelected
     * and onClicked receive their events.
     */
    override fun setListeners() {
        argsModule.setListener(this)
        binding.rvArgs.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setListener(this)
    }

    override fun loadData() {
        // Rebuilds the whole row list on each emission. Null groups are skipped, so a mode with
        // only day and night args shows two rows. Only the day row is created with needLine false.
        viewModel.modeItem.observe(this) {
            val items = mutableListOf<MeterItemModel>()
            it.dayArgs?.let {
                items.add(MeterItemModel(it, isEditable = editable, needLine = false))
            }
            it.nightArgs?.let {
                items.add(MeterItemModel(it, isEditable = editable))
            }
            it.morningPeakArgs?.let {
                items.add(MeterItemModel(it, isEditable = editable))
            }
            it.eveningPeakArgs?.let {
                items.add(MeterItemModel(it, isEditable = editable))
            }
            argsAdapter.setItems(items)
            updateUI(it)

        }

    }

    override fun observeData() {
        // Adding the view model as a lifecycle observer makes it receive this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Gate for row clicks and every input dialog. It returns false when no mode is loaded yet. On
     * a read-only screen it also returns false and shows a toast whose text depends on whether the
     * mode is a system mode.
     */
    fun checkEditable(): Boolean {
        val value = viewModel.modeItem.value ?: return false
        if (!editable) {
            if (value.isSystem) {
                ToastUtils.showShortToast(getString(R.string.no_editable_sys_mode_args))
            } else {
                ToastUtils.showShortToast(getString(R.string.no_editable_mode_args))
            }
            return false
        }
        return true
    }

    fun finishActivity() {
        finish()
    }

    /**
     * Order matters here. A system mode always takes the copy-to-user-mode path, even when
     * editable is true. A user mode opened read-only is reopened as editable, and only an editable
     * user mode is saved.
     */
    fun onRightButtonClick() {
        val value = viewModel.modeItem.value ?: return
        if (value.isSystem) {
            showCustomItems()
        } else if (!editable) {
            openUserModeEditor()
        } else {
            saveMode()
        }
    }


    /**
     * Prefills the dialog with the current name after removing the custom suffix marker, matched
     * case-sensitively. It then stores the new name on the loaded mode and shows showModeName in
     * the title. The change stays in memory until a save persists it.
     */
    fun renameMode() {
        val value = viewModel.modeItem.value ?: return
        showTextInput("设置名称", value.modeName.replace(
            "（自定）",
            "",
            false
        )) {
            value.modeName = it
            binding.titleBar.centerTextView.text = value.showModeName
        }
    }

    /**
     * Assigns the displayed mode's name and all four args groups onto the chosen user mode; other
     * fields of mode are left as they were. The groups are assigned as object references, so both
     * modes then point at the same args objects.
     */
    fun saveAsUserMode(mode: ModeItem) {
        lifecycleScope.launch {
            val value = viewModel.modeItem.value ?: return@launch
            mode.modeName = value.modeName
            mode.dayArgs = value.dayArgs
            mode.nightArgs = value.nightArgs
            mode.morningPeakArgs = value.morningPeakArgs
            mode.eveningPeakArgs = value.eveningPeakArgs
            // An exception from saveData or from anything after it is caught and shown as a toast,
            // and the screen stays open. On success, finish runs 500 ms after the event is posted.
            runCatching {
                viewModel.saveData(mode)
                ToastUtils.showShortToast(getString(R.string.alert_save_success))
                postEvent(EventMessage(MessageType.UPDATE_MODE_ARGS.code, mode))
                delay(500)
                finish()
            }.onFailure {
                ToastUtils.showShortToast(it.message)
            }
        }

    }

    /**
     * Saves the displayed mode object after the user confirms, and does nothing on a read-only
     * screen. On success it posts the same update event as saveAsUserMode and closes after 500 ms;
     * on failure the error message is toasted.
     */
    fun saveMode() {
        if (!editable) {
            return
        }
        val title = getString(R.string.alert_title)
        val message = getString(R.string.alert_save)

        DialogUtil.showConfirmDialog(
            this,
            title,
            message,
            confirmAction = {
                lifecycleScope.launch {
                    // The mode is read when confirm is pressed. If none is loaded, the coroutine
                    // ends without saving.
                    val value = viewModel.modeItem.value ?: return@launch
                    runCatching {
                        viewModel.saveData(value)
                        ToastUtils.showShortToast(getString(R.string.alert_save_success))
                        postEvent(EventMessage(MessageType.UPDATE_MODE_ARGS.code, value))
                        delay(500)
                        finish()
                    }.onFailure {
                        ToastUtils.showShortToast(it.message)
                    }
                }

            }
        )
    }

    /**
     * Loads all user modes in a coroutine and lists their display names. Picking one dismisses the
     * dialog and overwrites that user mode with this mode's name and args.
     */
    fun showCustomItems() {
        lifecycleScope.launch {
            val userModes = AppPreferences.getInstance().getDataRepository().getAllUserModes()
            // Dialog rows follow the repository order, so position indexes straight into userModes.
            val dialog = OneAdapterDialog(this@ModeEditeActivity, userModes.map { it.showModeName }.toMutableList())
            dialog.setListener(object : TextItemModule.ItemListener {
                override fun onItemClick(position: Int) {
                    dialog.dismiss()
                    saveAsUserMode(userModes[position])
                }
            })
            DialogUtil.bindToLifecycle(this@ModeEditeActivity, dialog)
        }

    }

    /**
     * value is Any, so callers can prefill with a Double, a String or a Long. Any input closes the
     * dialog, but the action only runs for non-blank text; text made of spaces is dropped. Parsing
     * and range checks are left to the action.
     */
    fun showNumberInput(title: String, value: Any, action: (String) -> Unit) {
        if (!checkEditable()) {
            return
        }

        val dialog = BottomInputDialog(this, R.style.bottom_input_dialog)
        dialog.setParams(
            InputTextParams(
                title = title,
                inputText = value,
                listener = object : InputTextListener {
                    override fun onSubmit() {
                        dialog.setText("")
                    }

                    override fun onInput(text: String) {
                        dialog.dismiss()
                        if (text.isNotEmpty() && !text.isBlank()) {
                            action(text)
                        }
                    }

                }
            )
        )
        DialogUtil.bindToLifecycle(this, dialog)
    }

    /**
     * Same flow as showNumberInput, but with a String prefill and a plain text input type.
     */
    fun showTextInput(title: String, value: String, action: (String) -> Unit) {
        if (!checkEditable()) {
            return
        }

        val dialog = BottomInputDialog(this, R.style.bottom_input_dialog)
        dialog.setParams(
            InputTextParams(
                title = title,
                inputText = value,
                listener = object : InputTextListener {
                    override fun onSubmit() {
                        dialog.setText("")
                    }

                    override fun onInput(text: String) {
                        dialog.dismiss()
                        if (text.isNotEmpty() && !text.isBlank()) {
                            action(text)
                        }
                    }

                },
                inputType = InputType.TYPE_CLASS_TEXT
            )
        )
        DialogUtil.bindToLifecycle(this, dialog)
    }


    /**
     * value is split on the colon, and its first two parts seed the hour and minute of a 24-hour
     * picker. The chosen hour and minute each go through TimeUtils.padZero and are joined with a
     * colon before being handed to action.
     */
    fun showTimeInput(title: String, value: String, action: (String) -> Unit) {
        if (!checkEditable()) {
            return
        }
        val splits = value.split(":")

        val dialog = TimePickerDialog(
            this,
            { view, hourOfDay, minute ->
                action("${TimeUtils.padZero(hourOfDay.toLong())}:${TimeUtils.padZero(minute.toLong())}")
            },
            splits[0].toInt(),
            splits[1].toInt(),
            true
        )
        dialog.setTitle(title)
        DialogUtil.bindToLifecycle(this, dialog)
    }

    /**
     * Starts this screen again for the same mode with editable set, then finishes the read-only
     * instance so back does not return to it.
     */
    fun openUserModeEditor() {
        ModeEditeActivityLauncher.start(this, viewModel.modeId, true)
        finish()
    }


    /**
     * Binds the mode to the layout and sets the right title label. System modes get the custom
     * action label, and read-only user modes get edit. Editable user modes get save, and their
     * title turns green and becomes a throttled tap target for renaming.
     */
    fun updateUI(args: ModeItem) {
        binding.setVariable(BR.item, args)
        if (args.isSystem) {
            binding.titleBar.rightTextView.text = getString(R.string.set_custom)

        } else if (!editable) {
            binding.titleBar.rightTextView.text = getString(R.string.edite)
            return
        } else {
            binding.titleBar.rightTextView.text = getString(R.string.save)
            binding.titleBar.centerTextView.apply {
                setTextColor(ColorUtils.getColor(R.color.textColor_green))
                setThrottledClick {
                    renameMode()
                }
            }
        }
    }

    /**
     * position is a field code from the args module, not a list index. Codes 1 and 2 are the
     * times, 3 to 5 the start price group, 11 and 12 mileage, 21 to 24 waiting, and 31 to 33
     * service time. Each callback changes argsModel.args in place and redraws only the row that
     * holds argsModel.
     */
    override fun onItemSelected(position: Int, argsModel: MeterItemModel) {
        if (!checkEditable()) {
            return
        }
        val args = argsModel.args
        when (position) {
            1 -> {
                showTimeInput("设置开始时间", args.beginTime) {
                    args.beginTime = it
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            2 -> {
                showTimeInput("设置结束时间", args.endTime) {
                    args.endTime = it
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            3 -> {
                showNumberInput("设置起步价", args.startPrice) {
                    // The start price must be positive. Rejected input shows a toast and leaves
                    // the old value unchanged.
                    if (it.toDouble() <= 0) {
                        ToastUtils.showShortToast("起步价必须大于0")
                        return@showNumberInput
                    }
                    args.startPrice = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            4 -> {
                showNumberInput("设置起步价包含公里数", args.startPriceFree) {
                    args.startPriceFree = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            5 -> {
                showNumberInput("设置起步价候时费", args.startWaitingTimePrice.toString()) {
                    args.startWaitingTimePrice = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            11 -> {
                showNumberInput("设置里程费", args.mileagePrice.toString()) {
                    if (it.toDouble() <= 0) {
                        ToastUtils.showShortToast("里程费必须大于0")
                        return@showNumberInput
                    }
                    args.mileagePrice = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            12 -> {
                // The field is prefilled as a whole number. Input is parsed as Double, checked to
                // be positive and stored as Int, so 2.9 is stored as 2.
                showNumberInput("设置里程费跳表间隔", args.mileagePriceInterval.toLong()) {
                    if (it.toDouble() <= 0) {
                        ToastUtils.showShortToast("里程费跳表间隔必须大于0")
                        return@showNumberInput
                    }
                    args.mileagePriceInterval = it.toDouble().toInt()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            21 -> {
                showNumberInput("设置候时费", args.waitingTimePrice.toString()) {
                    args.waitingTimePrice = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            22 -> {
                // The prefill is a Long, which drops any fraction of the stored Double. The
                // entered value, however, is stored as a full Double.
                showNumberInput("设置候时费跳表间隔", args.waitingTimePriceInterval.toLong()) {
                    args.waitingTimePriceInterval = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            23 -> {
                showNumberInput("设置候时费免费时间", args.waitingTimePriceFree.toLong()) {
                    args.waitingTimePriceFree = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            24 -> {
                // Must be positive and is stored truncated to Int, so an input of 12.7 keeps 12.
                showNumberInput("设置低速启动速度", args.waitingTimeSpeed.toLong()) {
                    if (it.toDouble() <= 0) {
                        ToastUtils.showShortToast("低速启动速度必须大于0")
                        return@showNumberInput
                    }
                    args.waitingTimeSpeed = it.toDouble().toInt()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            31 -> {
                showNumberInput("设置时长费", args.serviceTimePrice.toString()) {
                    args.serviceTimePrice = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            32 -> {
                showNumberInput("设置时长费跳表间隔", args.serviceTimePriceInterval.toLong()) {
                    args.serviceTimePriceInterval = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            33 -> {
                showNumberInput("设置时长费免费时间", args.serviceTimePriceFree.toLong()) {
                    args.serviceTimePriceFree = it.toDouble()
                    argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                }
            }
            else -> {
                // long distance entries: thousands select the price, the remainder the field
                val start = position / 1000
                // Codes 41 to 43 reach this branch with start 0, so they edit the first
                // long-distance entry. For example, 1043 gives start 1 and index 43, which edits
                // the start mileage of the second entry.
                val index = position % 1000
                val price = args.longDistancePrice[start]
                when (index) {
                    41 -> {
                        showNumberInput("设置长途费附加里程费", price.mileageExtPrice.toString()) {
                            price.mileageExtPrice = it.toDouble()
                            argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                        }
                    }
                    42 -> {
                        showNumberInput("设置长途费附加候时费", price.waitingTimeExtPrice.toString()) {
                            price.waitingTimeExtPrice = it.toDouble()
                            argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                        }
                    }
                    43 -> {
                        showNumberInput("设置长途费开始里程", price.startMileage.toString()) {
                            price.startMileage = it.toDouble()
                            argsAdapter.update(argsAdapter.getItemPosition(argsModel))
                        }
                    }
                }
            }
        }

    }

    override fun onClicked(titleBar: View?, action: Int, extra: String?) {
        // The left button closes the screen, the right text runs the right-hand title action
        when (action) {
            CommonTitleBar.ACTION_LEFT_BUTTON -> {
                finishActivity()
            }
            CommonTitleBar.ACTION_RIGHT_TEXT -> {
                onRightButtonClick()
            }
        }
    }


    /**
     * Named ModeEditeActivityLauncher, so callers write ModeEditeActivityLauncher.start. The two
     * extras it puts are the keys that the view model factory and editable read.
     */
    companion object ModeEditeActivityLauncher {
        fun start(context: Context, modeId: String, isEditable: Boolean) {
            val intent = Intent(context, ModeEditeActivity::class.java).apply {
                putExtra("mode_id", modeId)
                putExtra("editable", isEditable)
            }
            context.startActivity(intent)
        }
    }
}
