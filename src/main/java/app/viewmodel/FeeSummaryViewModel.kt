/*
 * Holds the observable fields that a meter screen's layouts bind to; the meter fills them in while
 * a trip runs. Most values can be reached in three ways: as a public property, through a function
 * of the same name, and through the alias getters further down. Every alias returns the same
 * object, not a copy, so a single set call refreshes every binding on any of its names. The class
 * is open so that MultiMeterDisplay can add its own flags on top.
 */
package app.viewmodel

import android.graphics.Typeface
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

/**
 * The meter screen's state besides the MeterInfo amounts, bound by activity_mode_meter (both
 * orientations) and by the navigation page's view_meter_amap. The meter sets the values.
 */
open class FeeSummaryViewModel {
    /** A trip is being metered: start/end label, pause button and rule name shown. */
    val started = ObservableBoolean()

    /** The running meter is paused: restart/stop label, paused state shown. */
    val paused = ObservableBoolean()

    val showTips = ObservableBoolean()
    /**
     * This is LiveData, not an Observable field, so it is observed with a lifecycle owner; it
     * holds null until the first value is posted.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Holds null until the meter sets an amount, so anything that reads it must allow a missing
     * value.
     */
    val totalAmount = ObservableField<Double>()
    val accuracyLevel = ObservableInt()

    /** Speed in km/h. */
    val speed = ObservableInt()

    /**
     * These private fields are reachable only through the same-named functions below; lowSpeed is
     * also reachable through the rateVisible alias.
     */
    private val lowSpeed = ObservableBoolean()
    private val locationText = ObservableField<String>()
    val speedText = ObservableField<String>()
    private val stateText = ObservableField<String>()
    private val satelliteText = ObservableField<String>()
    private val isEnding = MutableLiveData<Boolean>()

    // The meter's view model reads these through calls.
    fun started() = started
    fun paused() = paused
    fun accuracyLevel() = accuracyLevel
    fun speed() = speed

    /** Below the waiting-time speed: the low-speed mark is shown. */
    fun lowSpeed() = lowSpeed
    fun locationText() = locationText
    fun speedText() = speedText
    fun stateText() = stateText
    fun satelliteText() = satelliteText
    fun isEnding() = isEnding

    /** Drawable id of the GPS signal icon. */
    val iconRes = ObservableInt()

    /** Satellites in use. */
    val count = ObservableInt()
    val priceText = ObservableField<String>()
    val distanceText = ObservableField<String>()
    val timeText = ObservableField<String>()
    val indicatorVisible = ObservableBoolean()
    val contentVisible = ObservableBoolean()

    /** Dark (bold) display style: the amounts take boldTypeface. */
    val boldStyle = ObservableBoolean()
    val boldTypeface: Typeface = Typeface.DEFAULT_BOLD
    val normalTypeface: Typeface = Typeface.DEFAULT
    val highlightTypeface: Typeface = Typeface.DEFAULT_BOLD

    // The same values under the names the bindings read: portrait activity_mode_meter, landscape
    // activity_mode_meter and view_meter_amap.
    val stopped get() = paused
    val rateVisible get() = lowSpeed
    val runningState get() = paused
    /**
     * startEnabled and running both return started itself.
     */
    val startEnabled get() = started
    val currentMode get() = iconRes
    val titleText get() = priceText
    val statusText get() = distanceText
    val highlight get() = indicatorVisible
    val buttonVisible get() = contentVisible
    /**
     * amountText returns speedText, while amount returns totalAmount.
     */
    val amountText get() = speedText
    val highSpeed get() = boldStyle
    /**
     * Returns the fixed boldTypeface instance, which is not observable and never changes after
     * construction.
     */
    val highSpeedTypeface get() = boldTypeface
    val running get() = started
    val amount get() = totalAmount
}
