/*
 * Runs a taxi meter screen for one charging mode. It builds a MultiMeterEngine for the mode found
 * by modeId and feeds it GPS state, speed, location and satellite reports. It turns the engine's
 * fee callbacks into LiveData, uiState fields, status text and sounds. onCreate sets up the
 * engine, or only re-attaches its listener, before joining GpsManager. A missing mode leaves the
 * lateinit engine unset, so nearly every entry point checks it first. A main-looper Handler
 * refreshes the status text every three seconds, and while a trip runs with saveUnFinishMeter on,
 * each fee update is written to AppCacheData on a small thread pool.
 */
package com.minonex.taximeter.app.vm

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.navi.AmapNaviPage
import com.minebex.taximeter.comon.base.BaseViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.minonex.taximeter.R
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.MemberTime
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.excutor.meter.MultiMeterEngine
import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.excutor.meter.vo.MeterStoreData
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import app.location.GpsAccuracy
import gps.GpsListener
import com.minonex.taximeter.app.location.GpsManager
import app.location.GpsState
import java.util.concurrent.ThreadPoolExecutor
import app.extensions.gson
import kotlinx.coroutines.launch
import meter.MeterEngineListener
import app.settings.AppSettings
import app.settings.DebugSettings
import threads.newThreadPool
import app.viewmodel.FeeSummaryViewModel
import app.meter.util.LowSpeedDetector
import app.meter.util.PriceFormatter
import app.meter.util.SoundPlayer
import app.meter.util.SystemHelper

class ModeMeterViewModel(
    var modeId: String?
) : BaseViewModel(), GpsListener {

    private val TICK_WHAT = 301 //定时
    private val SHOW_TEXT_WHAT = 302 //显示text
    /**
     * After each handled message the tick is re-posted with this delay, so a fee message set at
     * time t is replaced by the state text at about t + 3 s.
     */
    private val TICK_DELAY: Long = 3 * 1000 // 3秒
    /**
     * Assigned only in initData, which returns early when modeId is null or no mode matches it,
     * hence the isInitialized checks.
     */
    private lateinit var meterEngine: MultiMeterEngine
    private var memberInfo: MemberTime? = null
    val meterInfoLive =
        MutableLiveData(MeterInfo())
    val modeItemLive = MutableLiveData<ModeItem>()
    val gpsStateLive = MutableLiveData<GpsState>()
    val uiState = FeeSummaryViewModel()
    /**
     * Set in the same initData pass as the engine, so the engine guard in the GPS callbacks also
     * covers this field.
     */
    lateinit var lowSpeedDetector: LowSpeedDetector
    /**
     * The pool is created only when the first save task runs; at most 10 tasks can wait in its
     * queue.
     */
    private val executorLazy: Lazy<ThreadPoolExecutor> = lazy { newThreadPool("saveRecord", queueCapacity = 10) }
    /**
     * Reused between saves: filled from the engine's locations, serialized, then cleared.
     */
    private val locationBuffer = mutableListOf<BaseLocation>()

    /**
     * Each call that gets past both early returns builds a fresh engine; modeItem.dayArgs must be
     * non-null or the !! throws.
     */
    private suspend fun initData() {
        val modeId = modeId ?: return
        val modeItem =
            AppPreferences.getInstance().getDataRepository().findModeById(modeId) ?: return
        meterEngine = MultiMeterEngine(modeItem)
        meterEngine.addListener(meterListener)
        lowSpeedDetector = LowSpeedDetector(modeItem.dayArgs!!.waitingTimeSpeed)
        this.modeItemLive.value = modeItem
    }

    override fun onCreate(owner: LifecycleOwner) {
        LogUtils.i(className, "onCreate")
        viewModelScope.launch {
            // When the ViewModel outlives a view, the engine already exists and only the listener
            // is re-added, because clear() removed it in onDestroy.
            if (::meterEngine.isInitialized) {
                meterEngine.addListener(meterListener)
            } else {
                initData()
            }
            onDataReady()
            // Runs after initData inside the same coroutine, so GPS callbacks start only once the
            // engine has been built or its build has been skipped.
            GpsManager.instance.addListener(this@ModeMeterViewModel)
            GpsManager.instance.start(owner)
        }
    }

    private fun onDataReady() {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clear()
    }


    //监听计费引擎的计费回调
    private val meterListener = object : MeterEngineListener {
        // Every update refreshes meterInfoLive first. An extra-fee update of 0.0 shows the
        // cleared-fee text and stops there. TYPE_NONE changes nothing else. Other fee types show a
        // "name: +fee元" message, and all of them except the starting price also play the alert
        // sound.
        override fun onAmountUpdated(meterInfo: MeterInfo, fee: Double, feeType: FeeType) {
            LogUtils.i(
                className,
                "serverTime:${meterInfo.serverTime}, ${feeType.typeName} 增加 ¥${fee}" + "  isLowSpeed:${meterEngine.meterEngineData.isLowSpeed}"
            )
            meterInfoLive.value = meterInfo
            if (FeeType.TYPE_EXTRA_FEE == feeType && fee == 0.0) {
                showMessage(Utils.getApp().getString(R.string.meter_clean_extra_fee))
                return
            }
            if (FeeType.TYPE_NONE != feeType) {
                showMessage(feeType.typeName + ": +" + PriceFormatter.formatOptionalDecimals(fee) + "元 ")
                if (FeeType.TYPE_STARTING_PRICE != feeType) {
                    SoundPlayer.getInstance().playSound(R.raw.alert)
                }
            }
            // Saving needs the config flag and a started trip; the work is handed to the pool so
            // JSON writing stays off this callback.
            if (AppPreferences.appConfigs.saveUnFinishMeter) {
                if (uiState.started().get()) {
                    executor.execute(SaveMeterTask(meterInfo))
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch {
            // memberInfo is reloaded for the current user id on every resume.
            val member = AppPreferences
                .getInstance().getDataRepository().getByUserId(AppPreferences.getUserId())
            memberInfo = member
        }
    }

    suspend fun isMemberExpired(): Boolean {
        // Queries the repository on each call instead of reading the cached memberInfo.
        val member = AppPreferences
            .getInstance().getDataRepository().getByUserId(AppPreferences.getUserId())
        // No member record for that key means no paid membership.
        return member?.isMemberExpired() ?: true
    }

    override fun onGpsState(state: GpsState) {
        if (!::meterEngine.isInitialized) {
            return
        }
        gpsStateLive.value = state
        meterEngine.onGpsState(state)
        // NO_GPS_WORK only drops the shown accuracy to NONE; other states besides these two are
        // just forwarded to the engine.
        if (state === GpsState.NO_GPS_WORK) {
            uiState.accuracyLevel().set(GpsAccuracy.NONE.ordinal)
        } else if (state === GpsState.NO_GPS_UPDATE) {
            uiState.accuracyLevel().set(GpsManager.instance.accuracy.ordinal)
            // With updates stalled, speed is forced to 0 in the detector, the UI and the engine so
            // the last moving speed is not kept.
            lowSpeedDetector.speed = 0
            uiState.speed().set(0)
            uiState.lowSpeed().set(lowSpeedDetector.isLowSpeed)
            meterEngine.setCurrentSpeed(lowSpeedDetector.speed, lowSpeedDetector.isLowSpeed)
        }
    }

    override fun onLocation(gpsLocation: BaseLocation) {
        if (!::meterEngine.isInitialized) {
            return
        }
        uiState.accuracyLevel().set(gpsLocation.accuracyLevel.ordinal)
        // Converts m/s to km/h and rounds half up, e.g. 4.3 m/s gives 15.48 + 0.5 = 15.98, so 15,
        // while 4.31 m/s gives 16.016, so 16.
        val speedKm: Int = (gpsLocation.speed * 3.6f + 0.5f)
            .toInt()
        lowSpeedDetector.speed = speedKm
        uiState.speed().set(speedKm)
        uiState.lowSpeed().set(lowSpeedDetector.isLowSpeed)
        // The engine gets the new speed and low-speed flag before it processes the fix.
        meterEngine.setCurrentSpeed(lowSpeedDetector.speed, lowSpeedDetector.isLowSpeed)
        meterEngine.onLocation(gpsLocation)
        if (DebugSettings.openLocationDebugView) {
            uiState.locationText().set(
                "纬度:" +
                        gpsLocation.latitude +
                        "\n经度:" +
                        gpsLocation.longitude +
                        "\n精度:" +
                        gpsLocation.accuracy +
                        "m"
            )
            uiState.speedText()
                .set("速度：" + gpsLocation.speed + "m/s")
        }
    }

    fun isGpsReady(): Boolean {
        return GpsManager.instance.isGpsReady
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Started and paused shows the stop text, started alone shows the running text, and
            // anything else shows the end text.
            if (msg.what == TICK_WHAT) {
                if (uiState.started().get()) {
                    if (uiState.paused().get()) {
                        uiState.stateText().set(Utils.getApp().getString(R.string.meter_state_stop))
                    } else {
                        uiState.stateText().set(Utils.getApp().getString(R.string.meter_state_starting))
                    }
                } else {
                    uiState.stateText().set(Utils.getApp().getString(R.string.meter_state_end))
                }
            }
            if (msg.what == SHOW_TEXT_WHAT) {
                uiState.stateText().set(msg.obj as String)
            }
            // Every message, fee text included, re-posts the tick, so the loop keeps going until
            // clear() removes all messages.
            scheduleTick(TICK_DELAY)
        }
    }

    fun scheduleTick(delayed: Long = 0) {
        // Dropping the pending tick first keeps only one tick queued; the default delay of 0
        // refreshes the text at once.
        handler.removeMessages(TICK_WHAT)
        handler.sendEmptyMessageDelayed(TICK_WHAT, delayed)
    }

    fun showMessage(msg: String) {
        // The text is posted to the main-looper handler, so callers on other threads still have it
        // set on the main thread.
        handler.obtainMessage(SHOW_TEXT_WHAT, msg).sendToTarget()
    }

    suspend fun start() {
        SoundPlayer.getInstance().playSound(R.raw.begin)
        // Immediate tick so the status text updates without waiting three seconds.
        scheduleTick()
        if (::meterEngine.isInitialized) {
            meterEngine.start()
            uiState.started().set(true)
            uiState.paused().set(false)
        }
        SystemHelper.vibrate(Utils.getApp())
        // Stored even when no engine was built; a null modeId is stored as an empty string.
        AppSettings.lastUseModeId = modeId ?: ""
    }

    suspend fun startWithData(meterStoreData: MeterStoreData) {
        // Replaces the current modeId, so initData rebuilds the engine for the stored mode before
        // restore() loads the saved state.
        modeId = meterStoreData.modeId!!//并不知道当时使用的模式，通过存储的数据获取模式id
        initData()
        scheduleTick()
        if (::meterEngine.isInitialized) {
            meterEngine.restore(meterStoreData)
            uiState.started().set(true)
            uiState.paused().set(false)
        }
        SystemHelper.vibrate(Utils.getApp())
    }


    fun pause() {
        // pause and resume leave uiState.paused unchanged; the tick shows whatever value that flag
        // holds.
        scheduleTick()
        SoundPlayer.getInstance().playSound(R.raw.alert)
        if (::meterEngine.isInitialized) {
            meterEngine.pause()
        }
        SystemHelper.vibrate(Utils.getApp())
    }

    fun resume() {
        scheduleTick()
        SoundPlayer.getInstance().playSound(R.raw.alert)
        if (::meterEngine.isInitialized) {
            meterEngine.resume()
        }
        SystemHelper.vibrate(Utils.getApp())
    }

    fun setExtraFee(extraFee: Double) {
        if (::meterEngine.isInitialized) {
            // Ignored when no engine exists.
            meterEngine.setExtraFee(extraFee)
        }
    }

    override fun onSatellite(total: Int, used: Int) {
        // No engine is built when the mode is not found, yet the GPS listener still reports.
        if (!::meterEngine.isInitialized) {
            return
        }
        meterEngine.onSatellite(total, used)
        if (DebugSettings.openLocationDebugView) {
            uiState.satelliteText()
                .set("可用卫星/搜索卫星：$used/$total")
        }
    }


    suspend fun end() {
        // isEnding stays true from the start of this call until the cleanup below is done.
        uiState.isEnding().value = true
        scheduleTick()
        SoundPlayer.getInstance().playSound(R.raw.end)
        if (::meterEngine.isInitialized) {
            meterEngine.end()
            uiState.started().set(false)
            uiState.paused().set(false)
        }
        // Cleared so the trip is no longer flagged as unfinished.
        AppCacheData.hasUnFinishMeter = false
        SystemHelper.vibrate(Utils.getApp())
        uiState.isEnding().value = false
//       todo 结束后怎么处理
        AmapNaviPage.getInstance().exitRouteActivity()
    }

    fun getPriceUpdateRecords(): MutableList<PriceUpdateRecord>? {
        // Callers get null when no engine exists, otherwise the engine data's record list.
        if (!::meterEngine.isInitialized) {
            return null
        }
        return meterEngine.meterEngineData.priceUpdateRecord
    }

    /**
     * Runs on a pool thread. All three guards must pass: engine built, UI started and engine
     * started.
     */
    private fun saveUnfinishedMeter(meterInfo: MeterInfo) {
        if (!::meterEngine.isInitialized) {
            return
        }
        if (!uiState.started().get()) {
            return
        }
        if (!meterEngine.meterEngineData.isStarted) {
            return
        }
        // The flag is raised before the JSON is written, and end() clears it again.
        AppCacheData.hasUnFinishMeter = true
        locationBuffer.addAll(meterEngine.locations)
        val meterStoreData = MeterStoreData(
            modeId,
            meterInfo,
            meterEngine.meterEngineData,
            locationBuffer
        )
        AppCacheData.meterData = gson.toJson(meterStoreData)
        locationBuffer.clear()
    }

    /**
     * First access creates the pool through executorLazy.
     */
    private val executor: ThreadPoolExecutor
        get() = executorLazy.value

    inner class SaveMeterTask(private val meterInfo: MeterInfo) : Runnable {
        override fun run() {
            saveUnfinishedMeter(meterInfo)
            // A thread's own pause: under Robolectric SystemClock.sleep would move every clock.
            Thread.sleep(1 * 1000)
        }
    }

    fun getMeterInfo(): MeterInfo {
        // Has no engine check, so callers must only use it after an engine has been built.
        return meterEngine.getMeterInfo()
    }

    fun clear() {
        // Undoes onCreate's registrations and stops the tick loop; a later onCreate re-adds the
        // engine listener.
        GpsManager.instance.removeListener(this)
        handler.removeCallbacksAndMessages(null)
        if (::meterEngine.isInitialized) {
            meterEngine.removeListener(meterListener)
        }
        SoundPlayer.getInstance().stopSound()
    }
}
