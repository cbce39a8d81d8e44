/*
 * Adds the multi-meter screen's own flags and title to the inherited fields, so one object serves
 * both layouts.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean

/**
 * The multi-meter screen's shared state (GPS, speed, mode name), bound by activity_multi_meter;
 * as a FeeSummaryViewModel it also serves the navigation page's view_meter_amap.
 */
class MultiMeterDisplay : FeeSummaryViewModel() {
    /**
     * Separate from the inherited lowSpeed and rateVisible; setting one leaves the other
     * unchanged.
     */
    val lowSpeedFlag = ObservableBoolean()
    val titleTextVisible = ObservableBoolean()
    val highlighted = ObservableBoolean()

    /** The title bar text: the mode's name. */
    var title: String? = null
        /**
         * Holds null until setModeName supplies a mode name, and is changed only there.
         */
        private set

    fun setModeName(name: String) {
        title = name
    }

    /** The speed and the GPS icon under the names activity_multi_meter reads. */
    val speedCount get() = speed
    val speedRate get() = iconRes
}
