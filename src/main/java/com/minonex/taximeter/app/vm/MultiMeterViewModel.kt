/*
 * Drives four seat meters from live GPS data for a single mode, looked up by the id held in
 * cityName. onCreate registers this object as a GPS listener, starts GPS and then builds the
 * meters in initData. Every GPS callback returns early until listData exists, so updates that
 * arrive before the mode is found are ignored. Speed is converted once here, then passed through
 * lowSpeedDetector to each meter's engine, while displayData mirrors the accuracy, speed and
 * low-speed flag. clear, called from onDestroy, detaches the meters, unregisters the listener and
 * stops sound.
 */
package com.minonex.taximeter.app.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.LogUtils
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MemberTime
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.location.BaseLocation
import app.meter.util.LowSpeedDetector
import app.meter.util.SoundPlayer
import app.ui.adapter.ModeMeter
import app.viewmodel.MultiMeterDisplay
import kotlinx.coroutines.launch
import app.location.GpsAccuracy
import gps.GpsListener
import com.minonex.taximeter.app.location.GpsManager
import app.location.GpsState

class MultiMeterViewModel(var cityName: String?) :
    BaseViewModel(), GpsListener {
    val displayData = MultiMeterDisplay()
    lateinit var listData: List<ModeMeter>
    val mode = MutableLiveData<ModeItem>()
    var memberTime: MemberTime? = null

    override fun onSatellite(total: Int, used: Int) {
        if (!this::listData.isInitialized) {
            return
        }
        listData.forEach { modeMeter ->
            val item = modeMeter.display
            // Satellite counts reach only meters whose config is enabled.
            if (item.config.isEnabled) {
                modeMeter.engine.onSatellite(total, used)
            }
        }
    }

    override fun onGpsState(state: GpsState) {
        if (!this::listData.isInitialized) {
            return
        }
        when (state) {
            GpsState.NO_GPS_WORK -> {
                // When GPS is not working, only the accuracy shown is reset, and the engines get
                // no call.
                displayData.accuracyLevel.set(GpsAccuracy.NONE.ordinal)
            }

            GpsState.NO_GPS_UPDATE -> {
                displayData.accuracyLevel.set(GpsManager.instance.accuracy.ordinal)
                // When updates stop, speed is forced to 0 so the detector and every engine,
                // enabled or not, switch to their zero-speed state.
                lowSpeedDetector.speed = 0
                displayData.speed.set(0)
                displayData.lowSpeedFlag.set(lowSpeedDetector.isLowSpeed)

                listData.forEach { modeMeter ->
                    modeMeter.engine.setCurrentSpeed(
                        lowSpeedDetector.speed,
                        lowSpeedDetector.isLowSpeed
                    )
                }
            }

            else -> {
                listData.forEach { modeMeter ->
                    val item = modeMeter.display
                    if (item.config.isEnabled) {
                        modeMeter.engine.onGpsState(state)
                    }
                }
            }
        }

    }

    /**
     * Set in initData after listData is built, and read by the GPS callbacks.
     */
    lateinit var lowSpeedDetector: LowSpeedDetector

    /** The seats' meters; none when no mode of that name was found and listData was never built. */
    val meters: List<ModeMeter>
        get() = if (this::listData.isInitialized) listData else emptyList()

    fun clear() {
        meters.forEach {
            it.detach()
        }
        GpsManager.instance.removeListener(this)

        SoundPlayer.getInstance().stopSound()
    }


    override fun onLocation(location: BaseLocation) {
        if (!this::listData.isInitialized) {
            return
        }
        displayData.accuracyLevel.set(location.accuracyLevel.ordinal)
        // m/s to km/h, rounded
        val speed = (location.speed * (3600f / 1000f) + 0.5f).toInt()
        lowSpeedDetector.speed = speed
        displayData.speed.set(speed)
        displayData.lowSpeedFlag.set(lowSpeedDetector.isLowSpeed)

        listData.forEach {

            // Speed is pushed to every meter, while location fixes below reach only enabled ones.
            it.engine.setCurrentSpeed(
                lowSpeedDetector.speed,
                lowSpeedDetector.isLowSpeed
            )
            val item = it.display
            if (item.config.isEnabled) {
                it.engine.onLocation(location)
            }
        }
    }

    suspend fun initData() {
        // If cityName is null or no mode matches it, listData stays uninitialized, so meters is
        // empty and all GPS callbacks do nothing.
        val modeName = cityName ?: return
        val repository = AppPreferences.getInstance().getDataRepository()
        val byName = repository.findModeById(modeName)
        if (byName == null)
            return

        // A repeated call keeps the existing meters and only attaches them again.
        if (!this::listData.isInitialized) {
            listData = listOf(
                ModeMeter("副驾", byName),
                ModeMeter("后排左座", byName),
                ModeMeter("后排中座", byName),
                ModeMeter("后排右座", byName)
            )
        }
        listData.forEach {
            it.attach()
        }


        // This throws if the mode has no dayArgs, and the low-speed threshold comes from its
        // waitingTimeSpeed.
        lowSpeedDetector = LowSpeedDetector(byName.dayArgs!!.waitingTimeSpeed)
        displayData.setModeName(byName.showModeName)
        mode.postValue(byName)


    }

    override fun onCreate(owner: LifecycleOwner) {
        LogUtils.i(className, "onCreate")
        viewModelScope.launch {
            // The listener is added before initData finishes, which is why each callback checks
            // listData first.
            GpsManager.instance.addListener(this@MultiMeterViewModel)
            GpsManager.instance.start(owner)

            initData()

        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)


        viewModelScope.launch {
            val preferences = AppPreferences.getInstance().getDataRepository()
            // memberTime is refreshed on each resume, asynchronously, so it may still hold the
            // previous value right after resume.
            memberTime = preferences.getByUserId(AppPreferences.getUserId())
        }
    }

    suspend fun isMemberExpired(): Boolean {
        // This reads the record fresh rather than relying on the cached memberTime.
        val preferences = AppPreferences.getInstance().getDataRepository()
        val byName =
            preferences.getByUserId(AppPreferences.getUserId())
        // No MemberTime record for the current userId means no paid membership.
        return byName?.isMemberExpired() ?: true
    }

    fun isMeterRunning(): Boolean {
        // This reports whether GpsManager is running, not the state of any single meter.
        return GpsManager.instance.isRunning
    }
}
