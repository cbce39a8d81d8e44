/*
 * Holds per-seat state for one meter row: the seat's engine pushes each MeterInfo through update,
 * and the flags drive the row's labels and typeface.
 */
package app.viewmodel

import android.graphics.Typeface
import androidx.databinding.ObservableBoolean
import com.minonex.taximeter.app.vo.MeterInfo

/**
 * One seat's meter on the multi-meter screen, bound by item_mode_meter; its engine's updates set
 * the values.
 */
class MeterDisplay(val name: String) {
    val started = ObservableBoolean()
    val paused = ObservableBoolean()
    /**
     * Returns paused itself, so both names follow one flag.
     */
    val stopped get() = paused
    val extraInfoVisible = ObservableBoolean()
    val useAlternateTypeface = ObservableBoolean()
    /**
     * update replaces this object whole; as a plain property, changing it sends no binding
     * notification by itself.
     */
    var meterInfo = MeterInfo()
    var stateText: String? = null
    val alternateTypeface: Typeface = Typeface.DEFAULT_BOLD
    val defaultTypeface: Typeface = Typeface.DEFAULT
    val config = Config()

    /** Whether this seat's meter takes GPS updates. */
    class Config(var isEnabled: Boolean = true)

    fun update(info: MeterInfo) {
        meterInfo = info
    }
}
