/*
 * Runs a taxi fare meter for one mode. It picks the active tariff (MeterArgs) by time of day, then
 * charges a starting fee, GPS distance, service time and low-speed waiting time, and saves the
 * finished trip. A main-looper Handler posts a tick message every second. Each tick and each
 * accepted GPS fix is handed to the pool executor, where the fee calculators update the shared
 * meterInfo and meterEngineData and post an UpdateMeterData back to the Handler. The Handler then
 * calls onAmountUpdated, which records the change and forwards it to listeners. start() or
 * restore() must run before pause, resume, end or the fee methods; end() settles leftovers, stops
 * ticking and writes the record.
 */
package com.minonex.taximeter.app.excutor.meter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.minebex.taximeter.comon.bus.postEvent
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.LocationRecord
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.PriceRecord
import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.excutor.meter.vo.MeterEngineData
import com.minonex.taximeter.app.excutor.meter.vo.MeterStoreData
import com.minonex.taximeter.app.excutor.meter.vo.MeterType
import com.minonex.taximeter.app.excutor.meter.vo.UpdateMeterData
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import app.data.dao.LocationRecordDao
import app.data.dao.MeterRecordDao
import app.data.dao.PriceRecordDao
import app.event.EventMessage
import app.event.MessageType
import app.location.GpsAccuracy
import gps.GpsListener
import app.location.GpsState
import app.location.address.GPSAddressAdapter
import meter.MeterEngineListener
import app.extensions.ThreadScopeExtensions
import threads.newThreadPool
import app.meter.util.PriceFormatter
import app.meter.util.TimeUtils
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The engine is itself a Handler on the main looper, so handleMessage, and every listener call
 * routed through it, runs on the main thread. As a lifecycle observer it ends a running trip when
 * its owner is destroyed. A non-empty customNameEnd is appended in parentheses to the shown mode
 * name.
 */
class MultiMeterEngine(private val modeItem: ModeItem, private val customNameEnd: String = "") :
    Handler(Looper.getMainLooper()), MeterEngineListener, GpsListener, DefaultLifecycleObserver {

    private val tag = MultiMeterEngine::class.java.simpleName
    /**
     * Kept free of duplicates by addListener and notified in registration order from
     * onAmountUpdated.
     */
    private val listeners = mutableListOf<MeterEngineListener>()
    /**
     * Assigned in init and again by every selectMeterArgs call (start, restore or a caller), so a
     * trip keeps the tariff chosen at those points; ticks do not re-select it.
     */
    private lateinit var currentMeterArgs: MeterArgs
    /**
     * lateinit: set by start and restore and replaced by an empty MeterInfo in end. Reading it
     * before the first start or restore throws UninitializedPropertyAccessException;
     * setCurrentSpeed guards against that.
     */
    private lateinit var meterInfo: MeterInfo
    /**
     * Working state of the trip: started/paused flags, unbilled remainders of distance and time,
     * the starting-fee balance, the distance anchor and the fee history. start and restore replace
     * it as a whole.
     */
    var meterEngineData: MeterEngineData = MeterEngineData()
        private set
    private val lowSpeedInterval =
        AppPreferences.appConfigs.lowSpeedEnableInterval

    /**
     * Called by end() before ticking stops. When the setting is on, it bills the remainders that
     * never reached a full interval. Each part is added only if that kind of fee was already
     * charged during the trip. Results go straight to onAmountUpdated on the calling thread, not
     * through the Handler.
     */
    fun accumulateFees() {
        if (!AppPreferences.settingsStore.countEndMileageAndWaitingTime) {
            return
        }
        if (meterInfo.mileageFee > 0.01) {
            val price = getMileageUnitFee()
            // The leftover metres in tempMileage are divided by the mileage interval, and the
            // result is multiplied by the current unit fee from getMileageUnitFee.
            val units = meterEngineData.tempMileage / currentMeterArgs.mileagePriceInterval.toLong()
            val mileageFee = units * price
            meterInfo.mileageFee += mileageFee
            meterInfo.totalAmount += mileageFee
            onAmountUpdated(meterInfo, mileageFee, FeeType.TYPE_MILEAGE)
        }
        if (meterInfo.waitingTimeFee > 0.01) {
            val price = getWaitingTimeUnitPrice()
            val units =
                meterEngineData.tempWaitingTimeSecond.toDouble() / currentMeterArgs.waitingTimePriceInterval.toLong()
            val waitingTimeFee = units * price
            meterInfo.waitingTimeFee += waitingTimeFee
            meterInfo.totalAmount += waitingTimeFee
            onAmountUpdated(meterInfo, waitingTimeFee, FeeType.TYPE_WAITING_TIME)
        }
    }

    /**
     * Executor tasks use this to hand results to the main-looper Handler as HANDLER_MSG_CHARGE, so
     * onAmountUpdated and the listeners run on the main thread.
     */
    private fun postUpdate(data: UpdateMeterData) {
        obtainMessage(HANDLER_MSG_CHARGE, data).sendToTarget()
    }

    /**
     * 初始化时统一选择时间段
     */
    init {
        // These app-wide lists are filled by saveRecord; they are emptied before this engine saves
        // any trip.
        AppCacheData.newlyRecords.clear()
        AppCacheData.latestRecordIds.clear()
        // Runs at construction so currentMeterArgs is set before any fee method reads it.
        selectMeterArgs()
    }

    /**
     * Track of the current trip. calcMileageFee and addLocation append to it on the executor,
     * start clears it and restore appends the stored track. saveRecord reads it for the begin and
     * end points and the paged track rows.
     */
    val locations = mutableListOf<BaseLocation>()
    /**
     * The pool is only created when the first tick or fix needs it.
     */
    private val executorLazy = lazy { newThreadPool("meterEngine", 1, 2) }

    /**
     * Checks the sets in a fixed priority: evening peak, morning peak, night, then day as the
     * fallback. The first enabled set whose time window contains now wins, so overlapping windows
     * resolve in that order. dayArgs must be non-null, or the fallback throws
     * NullPointerException. meterType is set alongside, and its typeName is reported with every
     * update.
     */
    fun selectMeterArgs() {
        val eveningPeakArgs = modeItem.eveningPeakArgs
        if (eveningPeakArgs != null && isArgsActive(eveningPeakArgs)) {
            currentMeterArgs = eveningPeakArgs
            meterEngineData.meterType = MeterType.EVENING_PEAK
            return
        }

        val morningPeakArgs = modeItem.morningPeakArgs
        if (morningPeakArgs != null && isArgsActive(morningPeakArgs)) {
            currentMeterArgs = morningPeakArgs
            meterEngineData.meterType = MeterType.MORNING_PEAK
            return
        }

        val nightArgs = modeItem.nightArgs
        if (nightArgs != null && isArgsActive(nightArgs)) {
            currentMeterArgs = nightArgs
            meterEngineData.meterType = MeterType.NIGHT
            return
        }

        currentMeterArgs = modeItem.dayArgs!!
        meterEngineData.meterType = MeterType.DAY
    }

    /**
     * 计价参数已启用且当前时间在其时间段内
     */
    private fun isArgsActive(args: MeterArgs): Boolean {
        return args.enable && TimeUtils.isInTimeRange(args.beginTime, args.endTime)
    }

    /**
     * Central notification point. The Handler calls it for ticks, fixes and extra fees; start, end
     * and accumulateFees call it directly. Every fee except TYPE_NONE is appended to the history
     * that saveRecord stores; TYPE_NONE is used only to refresh the display. The low-speed and
     * long-distance flags are reported true only while a trip is started, so they read false after
     * end.
     */
    override fun onAmountUpdated(info: MeterInfo, amount: Double, feeType: FeeType) {
        val feeUpdateRecord = PriceUpdateRecord(amount, feeType)
        if (feeType != FeeType.TYPE_NONE) {
            meterEngineData.priceUpdateRecord.add(feeUpdateRecord)
        }
        info.isLowSpeed = meterEngineData.isStarted && meterEngineData.isLowSpeed
        info.isLongDistance = meterEngineData.isStarted && meterEngineData.isLongDistance
        info.argsName = meterEngineData.meterType.typeName
        LogUtils.i(tag, "updateAmount:$amount, feeType:$feeType")
        // All listeners receive the same mutable MeterInfo object that the calculators keep
        // changing.
        listeners.forEach { it.onAmountUpdated(info, amount, feeType) }
    }

    /**
     * GPS state and satellite counts have no effect on the fare.
     */
    override fun onGpsState(state: GpsState) {

    }

    override fun onSatellite(total: Int, used: Int) {

    }

    /**
     * Fixes are ignored unless a trip is started, not paused, and the accuracy level is not NONE.
     * Accepted fixes are priced on the executor, not on the calling thread.
     */
    override fun onLocation(gpsLocation: BaseLocation) {
        if (!meterEngineData.isStarted) {
            return
        }
        if (gpsLocation.accuracyLevel == GpsAccuracy.NONE) {
            return
        }
        if (meterEngineData.isStopped) {
            return
        }
        // The fix is kept as plain data: the track and the unfinished-trip snapshot are stored as JSON.
        executor.execute(LocationTask(gpsLocation.run { BaseLocation(longitude, latitude, speed, accuracy, bearing, time) }))
    }

    /**
     * Handles two message kinds. For a tick, the work goes to the executor and the next tick is
     * scheduled at once, so ticks keep coming about every second however long the calculation
     * takes.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // 计时消息
            HANDLER_MSG_UPDATE_TIME -> {
                // The time of scheduling, from elapsedRealtime. tickElapsed uses it only when no
                // previous tick time is held, i.e. on the first tick after start, resume or
                // restore.
                val timestamp = msg.obj as Long
                executor.execute(TimestampTask(timestamp))
                scheduleTick()
            }

            // 更新金额消息
            HANDLER_MSG_CHARGE -> {
                // Result posted by postUpdate or setExtraFee, now delivered on the main thread.
                val updateData = msg.obj as UpdateMeterData
                this.onAmountUpdated(
                    updateData.meterInfo,
                    updateData.updateAmount,
                    updateData.feeType
                )
            }
        }
    }

    /**
     * Runs the time-based billing of one tick on the executor.
     */
    inner class TimestampTask(private val timestamp: Long) : Runnable {
        override fun run() {
            tickElapsed(timestamp)
        }
    }

    /**
     * A null result means the fix was filtered out or only stored as the anchor. Any non-null
     * result, including a zero TYPE_NONE refresh, is posted.
     */
    inner class LocationTask(private val location: BaseLocation) : Runnable {
        override fun run() {
            val updateData = calcMileageFee(location)
            if (updateData != null) {
                postUpdate(updateData)
            }
        }
    }

    val executor: ThreadPoolExecutor
        get() = executorLazy.value

    /**
     * Adding the same listener twice has no effect.
     */
    fun addListener(listener: MeterEngineListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: MeterEngineListener) {
        listeners.remove(listener)
    }

    /**
     * 开始计价。显示起步价
     */
    suspend fun start() {
        // Each trip starts from fresh state; the remainders, fee history and starting balance of
        // the previous trip are dropped.
        meterEngineData = MeterEngineData()
        meterEngineData.isStarted = true
        meterEngineData.isStopped = false

        locations.clear()
        // The tariff is re-picked for the current time, so the trip is priced by the period in
        // force at its start.
        selectMeterArgs()
        val modeName = modeItem.showModeName
        // The total starts at the start price. With customNameEnd "B", mode name "Taxi" becomes
        // "Taxi(B)".
        meterInfo = MeterInfo(
            startingFee = currentMeterArgs.startPrice,
            totalAmount = currentMeterArgs.startPrice,
            modeId = modeItem.modeId,
            modeName = if (customNameEnd.isNotEmpty()) "$modeName($customNameEnd)" else modeName
        )

        // With this option the start price becomes a balance. Mileage and waiting fees draw from
        // it first and are billed only once it is used up.
        if (currentMeterArgs.startPriceContainWaitingTime) {
            meterEngineData.startingFeeBalance = currentMeterArgs.startPrice
        }

        // 显示起步价后立即开始计价
        onAmountUpdated(meterInfo, meterInfo.startingFee, FeeType.TYPE_STARTING_PRICE)
        // Wall-clock start of the trip, stored in the record. Fee timing uses elapsedRealtime
        // instead.
        meterInfo.beginTimestamp = System.currentTimeMillis()
        // The first tick fires one second later and bills that second.
        scheduleTick()

    }

    /**
     * The first stored fix is the begin point. A failed address lookup leaves an empty address
     * rather than failing the save.
     */
    private suspend fun saveBeginLocation() {
        if (locations.isEmpty()) {
            return
        }
        val beginLocation = locations[0]
        meterInfo.beginLocation = beginLocation
        meterInfo.beginAddress = runCatching {
            GPSAddressAdapter.getAddress(
                beginLocation.latitude,
                beginLocation.longitude
            ).address
        }.getOrDefault("")
    }

    private suspend fun saveEndLocation() {
        if (locations.isEmpty()) {
            return
        }
        // With fewer than 3 fixes the first one is used, otherwise the second-to-last. Example: 5
        // fixes give index 3.
        val endLocation = locations[if (locations.size < 3) 0 else locations.size - 2]
        meterInfo.endLocation = endLocation
        meterInfo.endAddress = runCatching {
            GPSAddressAdapter.getAddress(
                endLocation.latitude,
                endLocation.longitude
            ).address
        }.getOrDefault("")
    }

    /**
     * Splits the track into rows of locationRecordPageSize fixes and returns their ids in track
     * order. Example: page size 100 and 250 fixes give pages 2 and remain 50, so rows with index 0
     * and 1 and then a row with index 2 for the last 50. A track shorter than one page, including
     * an empty one, is stored as a single row. A page size of zero throws ArithmeticException,
     * which saveRecord catches and logs.
     */
    private suspend fun saveLocationRecord(): MutableList<Long> {
        val gpsIds = mutableListOf<Long>()
        val pageSize = AppPreferences.appConfigs.locationRecordPageSize
        val pages = locations.size / pageSize
        val remain = locations.size % pageSize
        if (pages == 0) {
            val locationRecordDao = AppPreferences.getInstance().getDataRepository()
            val recordId = locationRecordDao.insert(
                LocationRecord(
                    locations
                )
            )
            gpsIds.add(recordId)

        } else {
            for (i in 0 until pages) {
                val locationRecordDao = AppPreferences.getInstance().getDataRepository()
                val recordId = locationRecordDao.insert(
                    LocationRecord(
                        locations.subList(
                            i * pageSize,
                            (i + 1) * pageSize
                        ),
                        index = i
                    )
                )
                gpsIds.add(recordId)
            }
            //最后的残留页面+1
            if (remain > 0) {
                val locationRecordDao = AppPreferences.getInstance().getDataRepository()
                val recordId = locationRecordDao.insert(
                    LocationRecord(
                        locations.subList(
                            locations.size - remain,
                            locations.size
                        ),
                        index = gpsIds.size
                    )
                )
                gpsIds.add(recordId)
            }
        }
        return gpsIds

    }

    /**
     * Runs on the IO dispatcher. The begin and end addresses are resolved first because they are
     * written into meterInfo, which the record carries.
     */
    suspend fun saveRecord() {
        withContext(Dispatchers.IO) {
            saveBeginLocation()
            saveEndLocation()
            val meterRecord = MeterRecordItem(
                AppPreferences.token,
                meterInfo,
                System.currentTimeMillis().toString()
            )
            // Database rows are written only when trips are saved automatically (the settings'
            // switch). The record is added to the in-memory cache either way.
            if(AppPreferences.settingsStore.autoSaveRecord){
                // 自动保存记录时才保存到数据库
                runCatching {
                    // If storing the track fails, the error is logged and the record is still
                    // saved without track ids.
                    meterRecord.gpsDataIds = saveLocationRecord() //保存轨迹
                }.onFailure {
                    LogUtils.e(tag, "size:${locations.size}, error:${it.message}")
                }
                //保存计价明细
                val priceRecordDao = AppPreferences.getInstance().getDataRepository()
                // The whole fee history of the trip is stored as one row, and its id is kept on
                // the record.
                meterRecord.priceRecordIds =
                    mutableListOf(
                        priceRecordDao.insert(
                            PriceRecord(
                                meterEngineData.priceUpdateRecord
                            )
                        )
                    ) //保存调价记录
                val meterRecordDao = AppPreferences.getInstance().getDataRepository()
                val meterRecordId = meterRecordDao.insert(meterRecord)
                // Only trips stored in the database get an id in this list.
                AppCacheData.latestRecordIds.add(meterRecordId)
            }
            // The record joins the in-memory list whether or not it was written to the database,
            // and the event tells subscribers the records changed.
            AppCacheData.newlyRecords.add(meterRecord)
            postEvent(EventMessage(MessageType.UPDATE_RECORD.code))
        }
    }

    /**
     * 结束计价
     */
    suspend fun end() {
        // Leftover fees are settled while meterInfo still holds this trip.
        accumulateFees()
        cancelTick()
        // Drops pending ticks and also any charge updates not yet delivered.
        removeCallbacksAndMessages(null)
        // With isStarted false, later fixes are ignored, and the setCurrentSpeed and
        // onAmountUpdated flags read false.
        meterEngineData.isStarted = false
        meterEngineData.isStopped = false
        meterInfo.endTimestamp = System.currentTimeMillis() //终点时间
        // The save is awaited, so meterInfo is replaced only after the record holds the finished
        // trip.
        saveRecord()
        meterInfo = MeterInfo()
        // Listeners get a zeroed MeterInfo and a TYPE_NONE update, which clears the display.
        onAmountUpdated(meterInfo, 0.0, FeeType.TYPE_NONE)
    }

    /**
     * Resumes an unfinished trip from a stored snapshot. The snapshot's engine data, locations and
     * meter info must be non-null, or the `!!` throws NullPointerException.
     */
    suspend fun restore(meterStoreData: MeterStoreData) {
        meterEngineData = meterStoreData.meterEngineData!!
        // An elapsedRealtime value from an earlier run or boot cannot be compared to the current
        // clock. So the first tick measures from its own scheduling time, and the time between the
        // snapshot and the restore is not billed.
        meterEngineData.lastMeterTimeTimestamp = 0L
        // The first new fix only becomes the anchor, so the gap from the last stored fix is not
        // billed as distance.
        meterEngineData.lastLocation = null
        meterEngineData.isStarted = true
        meterEngineData.isStopped = false
        // The stored track is appended to locations rather than replacing it.
        locations.addAll(meterStoreData.locations!!)
        selectMeterArgs()
        meterInfo = meterStoreData.meterInfo!!
        scheduleTick()
    }

    /**
     * Throws IllegalStateException if no trip is started. Setting isStopped blocks new fixes in
     * onLocation.
     */
    fun pause() {
        if (!meterEngineData.isStarted) {
            throw IllegalStateException("${modeItem.showModeName} need to start meter engine")
        }
        meterEngineData.isStopped = true
        cancelTick()
        // 保存当前计时时长
        if (meterEngineData.lastMeterTimeTimestamp > 0) {
            // Banks the milliseconds since the last tick so they are not lost. Example: last tick
            // at 10 000 and pause at 10 700 carry 700 ms into the next billed span after resume.
            meterEngineData.tempMeterTimeTimestamp +=
                getCurrentTimestamp() - meterEngineData.lastMeterTimeTimestamp
        }
        // Zeroing these makes resume start a new time span and a new distance anchor.
        meterEngineData.lastMeterTimeTimestamp = 0L
        meterEngineData.lastLocation = null

    }

    fun resume() {
        if (!meterEngineData.isStarted) {
            throw IllegalStateException("${modeItem.showModeName} need to start meter engine")
        }
        meterEngineData.isStopped = false
        // Resuming marks the cab as low speed, so waiting time accrues until the caller reports
        // otherwise through setCurrentSpeed.
        setCurrentSpeed(meterInfo.currentSpeed, true)
        scheduleTick()
    }

    /**
     * 修改附加费，并把差额计入总金额
     */
    fun setExtraFee(extraFee: Double) {
        if (meterInfo.extraFee != extraFee) {
            val difference = PriceFormatter.subtract2(extraFee, meterInfo.extraFee)
            meterInfo.totalAmount = PriceFormatter.add2(meterInfo.totalAmount, difference)
            meterInfo.extraFee = extraFee
            postUpdate(UpdateMeterData(meterInfo, extraFee, FeeType.TYPE_EXTRA_FEE))
        }
    }

    fun cancelTick() {
        removeMessages(HANDLER_MSG_UPDATE_TIME)
    }

    /**
     * elapsedRealtime is monotonic and ignores wall-clock changes, so billed time is not affected
     * by clock adjustments.
     */
    fun getCurrentTimestamp(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * 一秒后发送计时消息
     */
    fun scheduleTick() {
        // Cancelling first keeps at most one pending tick, so repeated calls from start, resume
        // and handleMessage never double the rate.
        cancelTick()
        val message = obtainMessage(HANDLER_MSG_UPDATE_TIME, getCurrentTimestamp())
        sendMessageDelayed(message, 1000L)
    }

    //------------------ 计价相关

    /**
     * 秒间隔对时间取模得到剩余多少秒
     * 计算服务时间和等待时间费用
     */
    private fun tickElapsed(timestamp: Long) {
        // Runs on the executor. It turns the time since the last tick, plus the carried
        // milliseconds, into whole seconds and bills service and waiting time for them. Example:
        // last tick 5 000, now 6 250 and a carry of 300 give 1 550 ms, so 1 s is billed and 550 ms
        // carried. A span under 1 000 ms still counts as 1 s, and its milliseconds stay in the
        // carry.
        val originTotal = meterInfo.totalAmount
        val currentTimestamp = getCurrentTimestamp() //开机以来的毫秒

        // The first tick after start, resume or restore measures from the time it was scheduled.
        if (meterEngineData.lastMeterTimeTimestamp == 0L) {
            meterEngineData.lastMeterTimeTimestamp = timestamp
        }
        //最小计算时长为1s
        val totalMillis =
            currentTimestamp - meterEngineData.lastMeterTimeTimestamp + meterEngineData.tempMeterTimeTimestamp
        //减去当前时间可能多出的毫秒
        val second = (totalMillis / 1000L).coerceAtLeast(1L) //秒
        meterEngineData.tempMeterTimeTimestamp =
            (currentTimestamp - meterEngineData.lastMeterTimeTimestamp + meterEngineData.tempMeterTimeTimestamp) % 1000
        meterEngineData.lastMeterTimeTimestamp = currentTimestamp
        // Service time is billed before waiting time. Each may post its own update, so one tick
        // can produce two.
        val serviceTimeUpdate = calcServiceTimeFee(second)
        if (serviceTimeUpdate != null) {
            postUpdate(serviceTimeUpdate)
        }

        val waitingTimeUpdate = calcWaitingTimeFee(second)
        if (waitingTimeUpdate != null) {
            postUpdate(waitingTimeUpdate)
        }
        // If neither fee changed the total, a zero TYPE_NONE update is still posted, so the time
        // counters on the display refresh every second.
        if (originTotal == meterInfo.totalAmount) {
            postUpdate(UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE))
        }
    }

    /**
     * 获取里程单价/元
     */
    fun getMileagePrice(): Double {
        if (currentMeterArgs.startPriceContainWaitingTime && meterEngineData.startingFeeBalance > 0) {
            //还有起步费
            return currentMeterArgs.startPrice / currentMeterArgs.startPriceFree
        }
        if (currentMeterArgs.longDistancePrice.isEmpty()) {
            return currentMeterArgs.mileagePrice
        }
        val longDistanceIndex =
            (currentMeterArgs.longDistancePrice.size - 1 downTo 0).firstOrNull { position ->
                val longDistance = currentMeterArgs.longDistancePrice[position]
                longDistance.startMileage > 0 && meterInfo.totalMileage > longDistance.startMileage
            }
        return if (longDistanceIndex != null) {
            meterEngineData.isLongDistance = true
            meterEngineData.longDistanceIndex = longDistanceIndex
            currentMeterArgs.mileagePrice + currentMeterArgs.longDistancePrice[longDistanceIndex].mileageExtPrice
        } else {
            //按原里程单价计算
            currentMeterArgs.mileagePrice
        }
    }

    /**
     * 获取每个计价里程间隔的费用/元
     * @return
     */
    fun getMileageUnitFee(): Double {
        // Throws if the interval is not positive. This also guards the division and modulo by the
        // interval in calcMileageFee, which calls this method before billing.
        if (currentMeterArgs.mileagePriceInterval <= 0) {
            throw IllegalArgumentException("${modeItem.showModeName} mileagePriceInterval must > 0")
        }
        // Converts the per-km price to the price of one interval. Example: 3 per km with a 500 m
        // interval gives 1.5.
        return getMileagePrice() * currentMeterArgs.mileagePriceInterval / 1000.0
    }

    /**
     * 获取时段服务时间单价/元
     * @return
     */
    fun getServiceTimeUnitPrice(): Double {
        // A flat price per service interval; peak and long-distance rules do not change it.
        return currentMeterArgs.serviceTimePrice
    }

    /**
     * 获取时段等待时间单价/元
     * @return
     */
    fun getWaitingTimeUnitPrice(): Double {
        // While the starting balance lasts, startWaitingTimePrice must be non-null, or `!!` throws
        // NullPointerException.
        if (currentMeterArgs.startPriceContainWaitingTime && meterEngineData.startingFeeBalance > 0) {
            //还有起步费
            return currentMeterArgs.startWaitingTimePrice!!
        }
        if (currentMeterArgs.longDistancePrice.isEmpty()) {
            return currentMeterArgs.waitingTimePrice
        }
        // The long-distance surcharge applies only after getMileagePrice has flagged a tier, and
        // only while that tier's threshold is still exceeded.
        if (meterEngineData.isLongDistance) {
            val longDistance = currentMeterArgs.longDistancePrice[meterEngineData.longDistanceIndex]
            if (longDistance.startMileage > 0 && meterInfo.totalMileage > longDistance.startMileage) {
                return currentMeterArgs.waitingTimePrice + longDistance.waitingTimeExtPrice
            }
        }
        return currentMeterArgs.waitingTimePrice
    }

    /**
     * 根据新定位累计里程并计算里程费用
     */
    private fun calcMileageFee(location: BaseLocation): UpdateMeterData? {
        //速度不在1..56之间的定位不计
        if (location.speed !in 1.0f..56.0f) {
            return null
        }
        // The first fix after start, resume or restore only becomes the anchor and joins the
        // track; no distance is billed.
        if (meterEngineData.lastLocation == null) {
            meterEngineData.lastLocation = location
            locations.add(location)
            return null
        }
        val lastLocation = meterEngineData.lastLocation!!
        val countMileage = lastLocation.countMileage(location)
        //距离超过指定米数可以计算费用
        val minSaveDistance = AppPreferences.appConfigs.minMeterDistanceInMetre
        // A hop shorter than the minimum is ignored without moving the anchor. Short moves
        // therefore add up until the straight distance from the anchor passes the minimum.
        if (countMileage < minSaveDistance) {
            return null
        }
        // totalMileage is kept in kilometres, while tempMileage keeps unbilled metres.
        meterInfo.totalMileage += countMileage / 1000.0
        meterEngineData.tempMileage += countMileage
        meterEngineData.lastLocation = location
        addLocation(location)
        //计算上涨次数
        val times = abs(meterEngineData.tempMileage / currentMeterArgs.mileagePriceInterval).toInt()
        //修改剩余里程
        meterEngineData.tempMileage =
            meterEngineData.tempMileage % currentMeterArgs.mileagePriceInterval
        // Example: 1 200 m pending with a 500 m interval gives times 2 and leaves 200 m.
        if (times != 0) {
            // Without the containment option, intervals inside the free distance are used up
            // without charge, since the remainder was already reduced above.
            if (currentMeterArgs.startPriceContainWaitingTime || PriceFormatter.subtract2(
                    meterInfo.totalMileage,
                    currentMeterArgs.startPriceFree
                ) > 0.01
            ) {
                val feeUnit = getMileageUnitFee()
                val fee = feeUnit * times
                //开启了起步价包含时间。起步价费用不够里程了，改成正常计费
                if (currentMeterArgs.startPriceContainWaitingTime && meterEngineData.startingFeeBalance > 0) {
                    // When the balance covers the whole fee, it is drawn from the balance and
                    // nothing is billed; the code falls through to the TYPE_NONE refresh.
                    if (meterEngineData.startingFeeBalance >= fee) {
                        meterEngineData.startingFeeUsedMileageFee += fee
                        meterEngineData.startingFeeBalance =
                            PriceFormatter.subtract2(meterEngineData.startingFeeBalance, fee)
                    } else {
                        // The balance is cleared first, so getMileageUnitFee returns the normal
                        // rate and one full unit is billed.
                        if (meterEngineData.startingFeeUsedWaitingTimeFee <= 0.01 && times == 1) {
                            //起步费未被等待时间消耗且只上涨一次时，直接计一个里程费用
                            meterEngineData.startingFeeUsedMileageFee +=
                                meterEngineData.startingFeeBalance

                            meterEngineData.startingFeeBalance = 0.0
                            val unitFee = getMileageUnitFee()
                            meterInfo.mileageFee += unitFee
                            meterInfo.totalAmount += unitFee
                            return UpdateMeterData(meterInfo, unitFee, FeeType.TYPE_MILEAGE)
                        }

                        // Partial cover of the fee by the starting balance. startingUnitFee is
                        // still priced at the starting rate because the balance is not yet zero,
                        // while the getMileageUnitFee() call below runs after it is zeroed and uses
                        // the normal rate. Example: startPrice 10 over startPriceFree 5 gives 2/km,
                        // so a 500 m unit costs 1.0; at a normal 3/km the unit costs 1.5. With
                        // times 3 and a balance of 1.5, (3 - 1.5/1.0) × 1.5 = 2.25.
                        val startingUnitFee = getMileageUnitFee()
                        val useStartingFee = meterEngineData.startingFeeBalance
                        meterEngineData.startingFeeUsedMileageFee +=
                            meterEngineData.startingFeeBalance
                        meterEngineData.startingFeeBalance = 0.0

                        meterInfo.mileageFee =
                            getMileageUnitFee() * (times - useStartingFee / startingUnitFee)
                        // A remainder under 0.01 adds nothing to the total, and the TYPE_NONE
                        // refresh is returned.
                        if (meterInfo.mileageFee >= 0.01) {
                            meterInfo.totalAmount += meterInfo.mileageFee
                            return UpdateMeterData(
                                meterInfo,
                                meterInfo.mileageFee,
                                FeeType.TYPE_MILEAGE
                            )
                        }
                    }
                } else {
                    // The normal case: all intervals are billed at the current unit fee.
                    meterInfo.mileageFee += fee
                    meterInfo.totalAmount += fee
                    return UpdateMeterData(meterInfo, fee, FeeType.TYPE_MILEAGE)
                }
            }
        }
        //没有新增费用时返回0.0，用于刷新里程显示
        return UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE)
    }

    /**
     * Keeps at most one track point per 2 s of wall-clock time, and only among fixes that passed
     * the distance check. The anchor fix is added separately in calcMileageFee.
     */
    private fun addLocation(location: BaseLocation) {
        val time = System.currentTimeMillis()
        if (time - meterEngineData.lastAddLocationTimestamp > 2000) {
            meterEngineData.lastAddLocationTimestamp = time
            locations.add(location)
        }
    }

    /**
     * Bills only while isLowSpeed is set, and that flag comes from setCurrentSpeed or resume.
     * waitingTime counts every low-speed second. Only the seconds after waitingTime passes
     * waitingTimePriceFree go to the billable remainder, and on the crossing tick the whole span
     * counts. Example: free 60, interval 30 and price 0.5: every 30 billable seconds add 0.5.
     */
    fun calcWaitingTimeFee(second: Long): UpdateMeterData? {
        if (meterEngineData.isLowSpeed) {
            meterInfo.waitingTime += second
            val waitingTimeUnitPrice = getWaitingTimeUnitPrice()
            // A zero price or interval logs an error and bills nothing. waitingTime has already
            // been increased at this point.
            if (waitingTimeUnitPrice == 0.0 || currentMeterArgs.waitingTimePriceInterval.toLong() == 0L) {
                LogUtils.e(
                    tag,
                    "waitingTimePrice = $waitingTimeUnitPrice or waitingTimePriceInterval = ${currentMeterArgs.waitingTimePriceInterval.toLong()}"
                )
                return null
            }
            if (meterInfo.waitingTime > currentMeterArgs.waitingTimePriceFree.toLong()) {
                meterEngineData.tempWaitingTimeSecond += second
                val number =
                    (meterEngineData.tempWaitingTimeSecond / currentMeterArgs.waitingTimePriceInterval.toLong()).toInt()
                if (number > 0) {
                    // meterWaitingTimeSecond counts only the seconds already billed, and the
                    // remainder keeps the rest for the next tick.
                    meterEngineData.meterWaitingTimeSecond += number.toLong() * currentMeterArgs.waitingTimePriceInterval.toLong()
                    meterEngineData.tempWaitingTimeSecond %= currentMeterArgs.waitingTimePriceInterval.toLong()
                    val waitingTimeFee = waitingTimeUnitPrice * number
                    if (currentMeterArgs.startPriceContainWaitingTime && meterEngineData.startingFeeBalance > 0) {
                        // A fee fully covered by the starting balance is taken from it, and no
                        // update is posted.
                        if (meterEngineData.startingFeeBalance >= waitingTimeFee) {
                            meterEngineData.startingFeeUsedWaitingTimeFee += waitingTimeFee
                            meterEngineData.startingFeeBalance =
                                PriceFormatter.subtract2(meterEngineData.startingFeeBalance, waitingTimeFee)
                            return null
                        }

                        // Same split as for mileage. waitingTimeUnitPrice is the starting waiting
                        // price, and getWaitingTimeUnitPrice() is read after the balance is zeroed,
                        // so it gives the normal price. Example: start price 0.5, normal price 1.0,
                        // number 4, balance 1.0: (4 - 1.0/0.5) × 1.0 = 2.0.
                        val useStartingFee = meterEngineData.startingFeeBalance
                        meterEngineData.startingFeeUsedWaitingTimeFee +=
                            meterEngineData.startingFeeBalance
                        meterEngineData.startingFeeBalance = 0.0
                        meterInfo.waitingTimeFee =
                            getWaitingTimeUnitPrice() * (number - useStartingFee / waitingTimeUnitPrice)
                        if (meterInfo.waitingTimeFee >= 0.01) {
                            meterInfo.totalAmount += meterInfo.waitingTimeFee
                            return UpdateMeterData(
                                meterInfo,
                                meterInfo.waitingTimeFee,
                                FeeType.TYPE_WAITING_TIME
                            )
                        }
                        return null
                    }
                    meterInfo.waitingTimeFee += waitingTimeFee
                    meterInfo.totalAmount += waitingTimeFee
                    return UpdateMeterData(meterInfo, waitingTimeFee, FeeType.TYPE_WAITING_TIME)
                }
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Counts every ticked second, moving or not. Ticks stop while paused, so paused time is not
     * counted. It has no starting-balance rule. Example: free 300, interval 60 and price 1.0: once
     * serverTime passes 300, each 60 seconds add 1.0. A zero price or interval returns null after
     * serverTime is increased.
     */
    fun calcServiceTimeFee(second: Long): UpdateMeterData? {
        meterInfo.serverTime += second
        val serviceUnitPrice = getServiceTimeUnitPrice()
        if (serviceUnitPrice == 0.0 || currentMeterArgs.serviceTimePriceInterval.toLong() == 0L) {
            return null
        }
        if (meterInfo.serverTime > currentMeterArgs.serviceTimePriceFree) {
            meterEngineData.tempServerTimeSecond += second
            val number =
                (meterEngineData.tempServerTimeSecond / currentMeterArgs.serviceTimePriceInterval.toLong()).toInt()
            if (number > 0) {
                meterEngineData.meterServerTimeSecond += number.toLong() * currentMeterArgs.serviceTimePriceInterval.toLong()
                meterEngineData.tempServerTimeSecond %= currentMeterArgs.serviceTimePriceInterval.toLong()
                val serviceTimeFee = serviceUnitPrice * number
                meterInfo.serverTimeFee += serviceTimeFee
                meterInfo.totalAmount += serviceTimeFee
                return UpdateMeterData(meterInfo, serviceTimeFee, FeeType.TYPE_SERVER_TIME)
            }
        }
        return null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * A paused trip is still started, so destroying the owner ends and saves it as well.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Destroying the owner ends and saves a running trip, on the main scope as a user's end
        // does, so listeners stay on the main thread (saveRecord writes on IO).
        if (meterEngineData.isStarted) ThreadScopeExtensions.runOnUI { end() }
    }

    /**
     * Has no effect before the first start or restore. The low-speed decision comes from the
     * caller and takes effect on the next tick's waiting-time billing.
     */
    fun setCurrentSpeed(currentSpeed: Int, isLowSpeed: Boolean) {
        if (::meterInfo.isInitialized) {
            meterInfo.currentSpeed = currentSpeed
            meterEngineData.isLowSpeed = isLowSpeed
        }

    }

    /**
     * Returns the live object that the executor keeps changing. It throws if called before the
     * first start or restore.
     */
    fun getMeterInfo(): MeterInfo {
        return meterInfo
    }


}
