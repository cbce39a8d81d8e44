/*
 * Binds one ModeMeter to a meter row and turns the row's taps into meter actions: start or end,
 * pause or resume, showing price updates, and setting an extra fee. bind stores the item, installs
 * a callback that pushes each new display into the binding, and wires the click handlers. Those
 * handlers read the display's started and paused flags and use meterItem with !!, so bind must run
 * before any tap. Starting and ending run as coroutines on the bound activity's lifecycle scope.
 * Ending needs a confirmation dialog first; after confirmation the engine stops, the flags reset,
 * and the record detail screen opens.
 */
package app.ui.adapter

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ModeMeterItemBinding
import app.extensions.setThrottledClick
import app.meter.util.DialogHelper
import app.meter.util.SoundPlayer
import app.meter.util.SystemHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.BR
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.ui.RecordDetailActivity
import com.minonex.taximeter.app.util.DialogUtil

class MultiMeterViewHolder(val binding: ModeMeterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind and writable only through bind.
     */
    var meterItem: ModeMeter? = null
        private set

    /**
     * Kept in a field so each bind installs the same lambda, which rebinds the row whenever the
     * item reports an update.
     */
    private val itemUpdateListener: (ModeMeter) -> Unit = { item ->
        binding.setVariable(BR.display, item.display)
    }

    fun bind(info: ModeMeter) {
        meterItem = info
        meterItem?.callback = itemUpdateListener
        binding.setVariable(BR.display, info.display)

        binding.btnStartOrEnd.setThrottledClick {
            // started is false, so this tap starts the meter; otherwise the meter ends only after
            // confirmation, and the detail screen opens after that.
            if (!meterItem!!.display.started.get()) {
                startMeter()
            } else {
                confirmEndMeter {
                    jumpToRecordDetail()
                }
            }
        }

        binding.btnStopOrResume.setThrottledClick {
            // The flag is flipped before the check, so the branch sees the new value: true runs
            // pauseMeter, false runs resumeMeter.
            meterItem!!.display.paused.set(!meterItem!!.display.paused.get())

            if (meterItem!!.display.paused.get()) {
                pauseMeter()
            } else {
                resumeMeter()
            }
        }

        binding.llAmount.setThrottledClick {
            showPriceUpdate()
        }

        binding.extraFeeRow.setThrottledClick {
            showExtraFeeDialog()
        }
    }

    private fun confirmEndMeter(onConfirm: () -> Unit) {
        // The dialog uses whatever activity is on top; if there is none, nothing is shown and the
        // meter keeps running.
        ActivityUtils.getTopActivity()?.let {
            val title = it.getString(R.string.alert_title)
            val message = it.getString(R.string.alert_end_meter)
            DialogUtil.showConfirmDialog(
                it,
                title,
                message,
                { _ ->
                    getLifecycleScope()?.launchWhenCreated {
                        // end() is a suspend call, so onConfirm runs only after it returns.
                        end()
                        onConfirm()
                    }
                })
        }
    }

    private suspend fun end() {
        SoundPlayer.getInstance().playSound(R.raw.end)
        meterItem?.let {
            it.engine.end()
            // Both flags are reset so the buttons show the idle state again.
            it.display.started.set(false)
            it.display.paused.set(false)
        }
        SystemHelper.vibrate(Utils.getApp())
    }

    private fun jumpToRecordDetail() {
        this.meterItem?.activity?.let { activity ->
            activity.lifecycleScope.launchWhenCreated {
                // With auto-save on, the detail screen opens for the last id in latestRecordIds;
                // for ids [4, 7, 9] it opens 9, and an empty list opens nothing.
                if (AppPreferences.settingsStore.autoSaveRecord) {
                    if (AppCacheData.latestRecordIds.isEmpty()) return@launchWhenCreated
                    RecordDetailActivity.startActivity(
                        activity,
                        AppCacheData.latestRecordIds[AppCacheData.latestRecordIds.size - 1]
                    )
                } else {
                    if (AppCacheData.newlyRecords.isEmpty()) return@launchWhenCreated

                    // Otherwise it opens with a null id plus the setting, which is false in this
                    // branch, and only when newlyRecords is not empty.
                    RecordDetailActivity.startActivity(
                        activity,
                        null,
                        AppPreferences.settingsStore.autoSaveRecord
                    )
                }
            }
        }
    }

    /**
     * Null when no item is bound or the item has no activity; then the start and end coroutines
     * never run.
     */
    private fun getLifecycleScope() = meterItem?.activity?.lifecycleScope

    private fun resumeMeter() {
        SoundPlayer.getInstance().playSound(R.raw.alert)
        SystemHelper.vibrate(Utils.getApp())
        meterItem?.engine?.resume()
    }

    private fun showExtraFeeDialog() {
        DialogHelper.showExtraFeeDialog(meterItem!!.display.meterInfo) {
            meterItem!!.engine.setExtraFee(it)
        }
    }

    private fun showPriceUpdate() {
        DialogHelper.showPriceUpdateList(meterItem!!.engine.meterEngineData.priceUpdateRecord)
    }

    private fun startMeter() {
        getLifecycleScope()?.launchWhenCreated {
            // Only an explicit false from the activity cancels the start, which skips the sound,
            // the engine start and the flag changes.
            if (meterItem?.activity?.startMeter() == false) return@launchWhenCreated
            SoundPlayer.getInstance().playSound(R.raw.begin)
            SystemHelper.vibrate(Utils.getApp())
            meterItem?.let {
                it.engine.start()
                it.display.started.set(true)
                it.display.paused.set(false)
            }
        }
    }

    /**
     * Only the engine is paused here; the click handler has already set the paused flag, and
     * resumeMeter works the same way.
     */
    private fun pauseMeter() {
        SoundPlayer.getInstance().playSound(R.raw.alert)
        SystemHelper.vibrate(Utils.getApp())
        meterItem?.engine?.pause()
    }
}
