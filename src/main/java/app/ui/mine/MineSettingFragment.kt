/*
 * Settings screen that writes each switch's checked state straight into
 * AppPreferences.settingsStore, the same object bound into the layout as the settings variable.
 * Turning dark mode on or off also changes the app-wide night mode through AppCompatDelegate. The
 * title bar's left button finishes the host activity. Clearing records asks for confirmation,
 * deletes meter, price and location records on an IO thread, then shows a toast and posts an
 * UPDATE_RECORD event.
 */
package app.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.minebex.taximeter.comon.bus.postEvent
import com.minonex.taximeter.BR
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppPreferences
import app.databinding.FragmentMineSettingBinding
import app.event.EventMessage
import app.event.MessageType
import app.extensions.ThreadScopeExtensions
import app.extensions.setThrottledClick
import app.meter.util.ToastUtils
import app.ui.BaseFragment
import com.minonex.taximeter.app.util.DialogUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class MineSettingFragment : BaseFragment<FragmentMineSettingBinding>(),
    CommonTitleBar.OnTitleBarListener {

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
    ): FragmentMineSettingBinding {
        return FragmentMineSettingBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding?.apply {
            setVariable(BR.settings, AppPreferences.settingsStore)
            titleBar.setListener(this@MineSettingFragment)
            // Each switch writes the setting named in its listener, whatever the switch's own name
            // says: notifySwitch sets autoSaveRecord, soundSwitch sets
            // countEndMileageAndWaitingTime, and vibrateSwitch sets meteringChangeMode.
            voiceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPreferences.settingsStore.enableVoice = isChecked
            }
            autoStartSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPreferences.settingsStore.autoOpenLastMeter = isChecked
            }
            notifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPreferences.settingsStore.autoSaveRecord = isChecked
            }
            soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPreferences.settingsStore.countEndMileageAndWaitingTime = isChecked
            }
            vibrateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPreferences.settingsStore.meteringChangeMode = isChecked
            }
            nightSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPreferences.settingsStore.darkMode = isChecked
                // Must follow the store write above, because syncNightMode reads darkMode back
                // from the store.
                syncNightMode()
            }
            btnClearRecord.setThrottledClick {
                confirmClearRecord()
            }
        }
    }

    override fun initExtra() {
    }

    /**
     * Only the left-button action is handled; every other title bar action is ignored.
     */
    override fun onClicked(view: View?, action: Int, extra: String?) {
        // back button
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finishActivity()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun syncNightMode() {
        val currentNightMode: Int = AppCompatDelegate.getDefaultNightMode()
        // Only MODE_NIGHT_YES counts as night, so a default of MODE_NIGHT_FOLLOW_SYSTEM with
        // darkMode false returns early, and with darkMode true it switches to MODE_NIGHT_YES.
        val nightMode: Boolean = currentNightMode == AppCompatDelegate.MODE_NIGHT_YES
        val newNightMode = AppPreferences.settingsStore.darkMode
        // Skips setDefaultNightMode when the stored flag already matches the current mode.
        if (nightMode == newNightMode) {
            return
        }
        val mode = if (newNightMode) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun confirmClearRecord() {
        activity?.apply {
            DialogUtil.showConfirmDialog(
                this, getString(R.string.alert_title),
                getString(R.string.alert_clear_record),
                confirmAction = {
                    ThreadScopeExtensions.runOnIO {
                        // runCatching catches a failure from any delete. In that case the toast
                        // and the event are both skipped, and the exception stays in the discarded
                        // Result.
                        kotlin.runCatching {
                            AppPreferences.getInstance().getDataRepository().apply {
                                deleteAllMeterRecords()
                                deleteAllPriceRecords()
                                deleteAllLocationRecords()
                            }
                            ToastUtils.showLongToast("清除成功！")
                            // Posted only after all three deletes succeed, so receivers of
                            // UPDATE_RECORD see the emptied tables.
                            postEvent(EventMessage(MessageType.UPDATE_RECORD.code))
                        }
                    }
                }
            )
        }
    }
}
