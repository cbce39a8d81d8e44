/*
 * Computes a taxi fare while a trip runs. GPS fixes enter through onLocation and are queued as
 * MileageUpdateTask on a one-thread executor, where updateMileage adds distance and charges whole
 * mileage intervals. A Handler message that re-sends itself every second queues TimeUpdateTask,
 * which charges service time and then waiting time. Each task sends its UpdateMeterData back as
 * HANDLER_MSG_CHARGE, so onAmountUpdated records the change and notifies listeners on the
 * Handler's looper. engineData and meterInfo are the shared running state; currentMeterArgs,
 * modeItem and meterInfo must be assigned before any charge runs, and end() closes the trip, saves
 * it and resets meterInfo.
 */
package com.minonex.taximeter.app.excutor.meter

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.ThreadScopeExtensions
import app.event.EventMessage
import app.event.MessageType
import app.location.GpsAccuracy
import gps.GpsListener
import com.minonex.taximeter.app.location.GpsManager
import app.location.GpsState
import meter.MeterEngineListener
import app.meter.util.PriceFormatter
import com.minebex.taximeter.comon.bus.postEvent
import com.blankj.utilcode.util.LogUtils
import com.minonex.taximeter.app.data.AppCacheData
import com.minonex.taximeter.app.data.AppPreferences
import com.minonex.taximeter.app.data.db.bean.LocationRecord
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.data.db.bean.PriceRecord
import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.excutor.meter.vo.MeterEngineData
import com.minonex.taximeter.app.excutor.meter.vo.UpdateMeterData
import com.minonex.taximeter.app.location.BaseLocation
import com.minonex.taximeter.app.vo.MeterInfo
import com.minonex.taximeter.app.vo.PriceUpdateRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Message codes for this Handler: the one-second tick, and a computed charge sent back from the
 * executor.
 */
internal const val HANDLER_MSG_UPDATE_TIME = 102
internal const val HANDLER_MSG_CHARGE = 105

class MeterEngine : Handler(), MeterEngineListener, GpsListener,
    DefaultLifecycleObserver {

    // One thread: mileage and time tasks update the same totals, so they run one after another.
    val executor: ThreadPoolExecutor by lazy {
        // The queue is unbounded, so tasks are never rejected and run in the order they were
        // submitted.
        ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
    }

    /**
     * Running counters shared by the mileage and time tasks: leftover distance and seconds,
     * remaining starting-fee balance, low-speed and long-distance flags, timestamps and the price
     * change history.
     */
    val engineData = MeterEngineData()
    private lateinit var currentMeterArgs: MeterArgs
    private lateinit var modeItem: ModeItem
    private var tag = ""
    private lateinit var meterInfo: MeterInfo
    //время непрерывной низкой скорости, после которого включается режим низкой скорости
    private var lowSpeedTimeout = 0L
    /**
     * Track points: the first fix that passes the speed filter is always added, later ones at most
     * one per 2 s through addLocation; the save methods read this list.
     */
    val locations = mutableListOf<BaseLocation>()

    /**
     * слушатель расчета стоимости
     */
    private var listeners = listOf<MeterEngineListener>()


    /**
     * время с момента загрузки системы в миллисекундах
     */
    fun getCurrentTimestamp(): Long = SystemClock.elapsedRealtime()

    /**
     * расчет стоимости каждого километра
     */
    fun calculateMileagePrice(): Double {
        // While the start price covers waiting time and some balance remains, the per-km rate is
        // the start price spread over the free distance, e.g. 10.0 over 2 km gives 5.0 per km.
        if (currentMeterArgs.startPriceContainWaitingTime && engineData.startingFeeBalance > 0) {
            return currentMeterArgs.startPrice / currentMeterArgs.startPriceFree
        }
        //未设置长途价格
        if (currentMeterArgs.longDistancePrice.isEmpty()) {
            return currentMeterArgs.mileagePrice
        }
        //查询超过用户设置的最后一个长途价格
        for (i in currentMeterArgs.longDistancePrice.size - 1 downTo 0) {
            val item = currentMeterArgs.longDistancePrice[i]
            //超过了设置的里程
            if (item.startMileage > 0 && meterInfo.totalMileage > item.startMileage) {
                engineData.isLongDistance = true
                engineData.longDistanceIndex = i
                return currentMeterArgs.mileagePrice + item.mileageExtPrice
            }
        }
        return currentMeterArgs.mileagePrice
    }

    /**
     * 每个计费里程间隔需要的费用
     */
    fun calculateMileageUnitPrice(): Double {
        if (currentMeterArgs.mileagePriceInterval <= 0) throw  IllegalArgumentException("${modeItem.showModeName} mileagePriceInterval must > 0")
        // mileagePriceInterval is in metres, e.g. 2.0 per km with a 500 m interval gives 1.0 per
        // interval.
        return calculateMileagePrice() * currentMeterArgs.mileagePriceInterval / 1000
    }

    /**
     * 运营时间单价
     */
    fun getServiceTimePrice(): Double {
        return currentMeterArgs.serviceTimePrice
    }

    /**
     * 计算等待时间单价
     */
    fun calculateWaitingTimePrice(): Double {

        if (currentMeterArgs.startPriceContainWaitingTime && engineData.startingFeeBalance > 0) {
            // The !! throws if startWaitingTimePrice is null while this branch applies.
            return currentMeterArgs.startWaitingTimePrice!!
        }
        //等待费不分长途短途则取设定单一值
        if (currentMeterArgs.longDistancePrice.isEmpty()) {
            return currentMeterArgs.waitingTimePrice
        }
        //长途加多等待费用
        if (engineData.isLongDistance) {
            // longDistanceIndex comes from the last calculateMileagePrice call, so the waiting
            // surcharge applies only after a mileage charge has marked the trip long distance.
            val item = currentMeterArgs.longDistancePrice[engineData.longDistanceIndex]
            //大于长途里程，加价一次
            if (item.startMileage > 0 && meterInfo.totalMileage > item.startMileage) {
                return currentMeterArgs.waitingTimePrice + item.waitingTimeExtPrice
            }
        }

        return currentMeterArgs.waitingTimePrice
    }

    /**
     * 更新低速状态
     */
    open fun updateLowSpeedState(speed: Int, isLowSpeed: Boolean) {
        // A timeout of 1 ms or less means the current sample decides the state directly.
        if (lowSpeedTimeout <= 1) {//不等待，直接按当前速度判断
            engineData.isLowSpeed = isLowSpeed
            return
        }
        if (isLowSpeed) {
            if (engineData.isLowSpeed) return
            //第一次低速
            if (engineData.beginLowSpeedTimestamp == 0L) {
                // The first low sample only stamps the start time. Low speed turns on once a later
                // low sample comes more than lowSpeedTimeout ms after it, e.g. timeout 5000 with
                // samples at 0 and 6000 ms.
                engineData.beginLowSpeedTimestamp = getCurrentTimestamp()
            } else if ((getCurrentTimestamp() - engineData.beginLowSpeedTimestamp) > lowSpeedTimeout) {
                //持续低配速超过设置的超时时间
                engineData.isLowSpeed = true
                engineData.beginLowSpeedTimestamp = 0L
            }
        } else {
            // Any sample above the threshold ends low speed and restarts the wait for the next
            // stretch.
            engineData.isLowSpeed = false
            engineData.beginLowSpeedTimestamp = 0L
        }
    }


    /**
     * 计费状态发生变化
     */
    override fun onAmountUpdated(info: MeterInfo, updateAmount: Double, feeType: FeeType) {
        val priceUpdateRecord = PriceUpdateRecord(updateAmount = updateAmount, feeType = feeType)
        // Only real charges go into the price history that saveRecord stores; TYPE_NONE refreshes
        // are skipped.
        if (feeType != FeeType.TYPE_NONE) {
            engineData.priceUpdateRecord.add(priceUpdateRecord)
        }

        //设置是否低速,长途状态等
        info.isLowSpeed = engineData.isStarted && engineData.isLowSpeed
        info.isLongDistance = engineData.isStarted && engineData.isLongDistance
        info.argsName = engineData.meterType.typeName

        //通知监听者
        LogUtils.i(tag, "updateAmount:$updateAmount, feeType:$feeType")
        // Listeners run on the caller's thread, which is the Handler's looper for updates routed
        // through postUpdate.
        listeners.forEach {
            it.onAmountUpdated(info, updateAmount, feeType)
        }
    }



    /**
     * 更新里程
     */
    private fun updateMileage(currentLocation: BaseLocation, moveSpeed: Int): UpdateMeterData? {
        // The low-speed state is decided before the speed filter below, so slow or stationary
        // fixes still feed the waiting-time logic.
        updateLowSpeedState(moveSpeed, moveSpeed <= currentMeterArgs.waitingTimeSpeed)
        //速度不在3到200之间时不计算里程
        if (moveSpeed !in 3..200) return null

        //轨迹起点相关数据
        if (engineData.lastLocation == null) {
            // The first fix that passes the filter becomes the anchor. It is stored but not
            // charged.
            engineData.lastLocation = currentLocation
            locations.add(currentLocation)
            return null
        }
        //车辆处于行驶中
        //两次最近的定位之间的距离
        val meterDistance = engineData.lastLocation!!.countMileage(currentLocation)
        //设置配置，最小增加里程距离
        if (meterDistance < AppPreferences.appConfigs.minMeterDistanceInMetre) return null

        //此处漂移的数据也加在其中
        meterInfo.totalMileage += meterDistance / 1000.0

        //代表从上一次计费点到当前点, 走了多少米, 可能是100米, 也可能是 1000米, 需要根据配置中设置的每隔
        //多少米计费一次，来计算有几次
        engineData.tempMileage += meterDistance
        // The anchor only moves once a step reaches the minimum distance, so small moves add up
        // against the older point and are not lost.
        engineData.lastLocation = currentLocation
        //添加定位的位置信息
        addLocation(currentLocation)

        //计算有几次计费,依据记录的总距离与每次计费单位
        val chargeFeeCount = abs(engineData.tempMileage / currentMeterArgs.mileagePriceInterval).toInt()
        //用于下一次计费计算里程
        engineData.tempMileage %= currentMeterArgs.mileagePriceInterval
        // When the start price does not cover waiting time, nothing is charged while subtract2 of
        // total mileage and startPriceFree is at most 0.01.
        val withinFreeMileage =
            (!currentMeterArgs.startPriceContainWaitingTime && (PriceFormatter.subtract2(
                meterInfo.totalMileage, currentMeterArgs.startPriceFree
            ) <= 0.01))
        // The count above keeps only whole intervals: 1250 m at a 500 m interval gives 2 units,
        // and the 250 m remainder carries over. Even with no charge, a TYPE_NONE update goes out
        // so listeners see the new mileage.
        val isNoChargeFee = chargeFeeCount == 0 || withinFreeMileage
        //这里是如果基础设置中的里程费用还没有到达设置门槛，则距离继续增加
        if (isNoChargeFee) return UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE)


        //单位里程计费价格（每个计费间隔）
        val chargeFeePerUnit = calculateMileageUnitPrice()

        //需要付的总钱(里程费)
        val pendingMileageFee = chargeFeePerUnit * chargeFeeCount
        //起步费包含等待时间，并且起步费还有余额
        if (currentMeterArgs.startPriceContainWaitingTime && engineData.startingFeeBalance > 0) {
            // If the balance covers the pending fee it is only deducted, and no amount is
            // reported.
            return if (engineData.startingFeeBalance >= pendingMileageFee) {
                //起步费够花: 里程费扣起步费里程部分
                engineData.startingFeeUsedMileageFee += pendingMileageFee
                engineData.startingFeeBalance = PriceFormatter.subtract2(
                    engineData.startingFeeBalance, pendingMileageFee
                )
                UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE)
            } else {
                // If no waiting fee has been drawn from the balance and exactly one unit is
                // pending, the rest of the balance is written off and one full unit is charged.
                if (engineData.startingFeeUsedWaitingTimeFee <= 0.01 && chargeFeeCount == 1) {
                    engineData.startingFeeUsedMileageFee += engineData.startingFeeBalance
                    engineData.startingFeeBalance = 0.0
                    // Called after the balance is zeroed, so calculateMileagePrice no longer takes
                    // the start-price branch and returns the regular or tier rate.
                    val amount = calculateMileageUnitPrice()
                    meterInfo.mileageFee += amount
                    meterInfo.totalAmount += amount
                    UpdateMeterData(meterInfo, amount, FeeType.TYPE_MILEAGE)
                } else {
                    // Computed while the balance is still positive, so this is the
                    // start-price-based unit price.
                    val perPrice = calculateMileageUnitPrice()
                    //剩余的起步费
                    val remainingBalance = engineData.startingFeeBalance
                    //起步费不够花
                    engineData.startingFeeUsedMileageFee += engineData.startingFeeBalance
                    engineData.startingFeeBalance = 0.0
                    //计算的是将要更新的价格，需要重新计算一次价格，新公式
                    val amount = calculateMileageUnitPrice()
                    // Units not covered by the balance, measured at the start-price rate, are
                    // billed at the regular rate. With perPrice 2.5, a remainder of 1.0 and 3
                    // units, 2.6 units are charged.
                    meterInfo.mileageFee = amount * (chargeFeeCount - (remainingBalance / perPrice))
                    if (meterInfo.mileageFee < 0.01) {
                        UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE)
                    } else {
                        meterInfo.totalAmount += meterInfo.mileageFee
                        UpdateMeterData(meterInfo, meterInfo.mileageFee, FeeType.TYPE_MILEAGE)
                    }
                }
            }
        } else {
            //里程费累计
            meterInfo.mileageFee += pendingMileageFee
            // Regular path: every pending unit is billed at the current rate.
            meterInfo.totalAmount += pendingMileageFee
            return UpdateMeterData(meterInfo, pendingMileageFee, FeeType.TYPE_MILEAGE)
        }
    }


    /**
     * 等待时间费用
     */
    fun chargeWaitingTime(interval: Long): UpdateMeterData? {
        // Waiting time counts only in low-speed state. interval is in seconds, as passed by
        // updateMeterTime.
        if (!engineData.isLowSpeed) {
            return null
        }
        // Total waiting time grows before the price checks, so the free allowance is used up even
        // when nothing can be billed.
        meterInfo.waitingTime += interval
        val waitPrice = calculateWaitingTimePrice()
        // With no price or a zero interval nothing is billed, and the division below is never
        // reached.
        if (waitPrice == 0.0 || currentMeterArgs.waitingTimePriceInterval.toLong() == 0L) {
            LogUtils.e(
                tag,
                "waitingTimePrice = ${waitPrice} or waitingTimePriceInterval = ${currentMeterArgs.waitingTimePriceInterval.toLong()}"
            )
            return null
        }

        //累计等待时间是否超过免费等待设置时间
        if (meterInfo.waitingTime <= currentMeterArgs.waitingTimePriceFree) return null
        //累计未计费的等待时间
        engineData.tempWaitingTimeSecond += interval
        //本次计费次数
        val count = (engineData.tempWaitingTimeSecond / currentMeterArgs.waitingTimePriceInterval).toInt()
        // Only seconds past the free allowance build up here. With a 60 s interval and 130 s
        // pending, the count is 2, 120 s are recorded as billed and 10 s carry over.
        if (count <= 0) return null
        engineData.meterWaitingTimeSecond += count * currentMeterArgs.waitingTimePriceInterval.toLong()
        engineData.tempWaitingTimeSecond %= currentMeterArgs.waitingTimePriceInterval.toLong()

        //计费费用
        val waitingPrice = waitPrice * count

        //起步费是否包含等待费
        if (currentMeterArgs.startPriceContainWaitingTime && engineData.startingFeeBalance > 0) {
            // A covered fee only reduces the balance and returns null. updateMeterTime then sends
            // a TYPE_NONE refresh because the total did not change.
            return if (engineData.startingFeeBalance >= waitingPrice) {
                engineData.startingFeeUsedWaitingTimeFee += waitingPrice
                engineData.startingFeeBalance =
                    PriceFormatter.subtract2(engineData.startingFeeBalance, waitingPrice)
                //起步费还免费，只记录，不汇报信息
                null
            } else {
                // As with mileage, the leftover balance is converted to units at the start waiting
                // rate and the rest is billed at the regular rate read after zeroing. With
                // waitPrice 0.5, a balance of 0.3 and 2 units, 1.4 units are billed.
                val remainingBalance = engineData.startingFeeBalance
                engineData.startingFeeUsedWaitingTimeFee += engineData.startingFeeBalance
                engineData.startingFeeBalance = 0.0
                //不管互相有多少的钱可以抵消，只要有计费，则将等待价格重新计算
                val amount = calculateWaitingTimePrice()
                meterInfo.waitingTimeFee = amount * (count - (remainingBalance / waitPrice))
                if (meterInfo.waitingTimeFee < 0.01) {
                    return null
                }
                meterInfo.totalAmount += meterInfo.waitingTimeFee
                UpdateMeterData(meterInfo, meterInfo.waitingTimeFee, FeeType.TYPE_WAITING_TIME)
            }
        }

        // Reached only when the starting fee does not cover waiting time or its balance is already
        // used, because both branches above return.
        meterInfo.waitingTimeFee += waitingPrice
        meterInfo.totalAmount += waitingPrice
        return UpdateMeterData(meterInfo, waitingPrice, FeeType.TYPE_WAITING_TIME)
    }


    /**
     * 运营时间计时
     */
    fun chargeServerTime(interval: Long): UpdateMeterData? {
        // Service time counts on every tick, whether the car is moving or not.
        meterInfo.serverTime += interval
        val servicePrice = getServiceTimePrice()
        if (servicePrice == 0.0 || currentMeterArgs.serviceTimePriceInterval.toLong() == 0L) {
            //未设置运营时间价格或运营时间计费间隔为0
            return null
        }
        if (meterInfo.serverTime <= currentMeterArgs.serviceTimePriceFree) {
            //累计的运营时间未超过免费时间
            return null
        }
        //累计未计费的运营时间
        engineData.tempServerTimeSecond += interval
        //本次计费次数
        val count = (engineData.tempServerTimeSecond / currentMeterArgs.serviceTimePriceInterval).toInt()
        // Same carry-over scheme as waiting time: 70 s pending with a 30 s interval bills 2 units
        // and keeps 10 s.
        if (count <= 0) return null
        //总的运营时间累计，用于统计,以用户设置的秒钟为单位
        engineData.meterServerTimeSecond += count * currentMeterArgs.serviceTimePriceInterval.toLong()
        //记录超过时长包含的秒钟数
        engineData.tempServerTimeSecond %= currentMeterArgs.serviceTimePriceInterval.toLong()
        //计费费用
        val serverTimeFee = servicePrice * count
        meterInfo.serverTimeFee += serverTimeFee
        meterInfo.totalAmount += serverTimeFee
        return UpdateMeterData(meterInfo, serverTimeFee, FeeType.TYPE_SERVER_TIME)
    }


    /**
     * The begin point is the first track point. If address lookup fails, the address becomes an
     * empty string.
     */
    private suspend fun saveBeginLocation() {
        if (locations.isEmpty()) return
        val beginLocation = locations[0]
        meterInfo.beginLocation = beginLocation
        meterInfo.beginAddress =
            runCatching {
                GpsManager.instance.resolveAddress(
                    beginLocation.latitude, beginLocation.longitude
                ).address
            }.getOrDefault("")
    }

    private suspend fun saveEndLocation() {
        if (locations.isEmpty()) return
        // Uses the second-to-last point once there are at least 3 points, e.g. index 3 of 5, and
        // otherwise the first point.
        val endLocation = locations[if (locations.size < 3) 0 else locations.size - 2]
        meterInfo.endLocation = endLocation
        meterInfo.endAddress =
            runCatching {
                GpsManager.instance.resolveAddress(
                    endLocation.latitude, endLocation.longitude
                ).address
            }.getOrDefault("")
    }

    /**
     * Splits the track into pages of locationRecordPageSize and inserts each page in order,
     * returning the ids. A pageSize of 0 throws on the division; saveRecord catches that.
     */
    private suspend fun saveLocationRecord(): MutableList<Long> {
        val locationRecordIds = mutableListOf<Long>()
        val dbRepository = AppPreferences.getInstance().getDataRepository()
        val pageSize = AppPreferences.appConfigs.locationRecordPageSize
        val pageCount = locations.size / pageSize
        val restCount = locations.size % pageSize

        // Fewer points than one page, including none, are saved as a single record.
        if (pageCount == 0) {
            val locationItem = LocationRecord(recordList = locations)
            val saveId = dbRepository.insert(locationItem)
            locationRecordIds.add(saveId)
            return locationRecordIds
        }
        val pageItems = mutableListOf<LocationRecord>()
        for (i in 0 until pageCount) {
            val locations = this.locations.subList(i * pageSize, (i + 1) * pageSize)
            val pageItem = LocationRecord(locations, i)
            pageItems.add(pageItem)
        }
        //保存GPS位置
        for (index in pageItems.indices) {
            val pageItem = pageItems[index]
            val locationRecordId = dbRepository.insert(pageItem)
            locationRecordIds.add(locationRecordId)
        }

        if (restCount <= 0) {
            return locationRecordIds
        }

        //剩余数据保存
        val locations = this.locations.subList(this.locations.size - restCount, this.locations.size)
        // The remainder page's index equals the number of full pages, e.g. 250 points with page
        // size 100 give pages 0 and 1 and a remainder page 2 of 50 points.
        val pageItem = LocationRecord(locations, locationRecordIds.size)
        val locationRecordId = dbRepository.insert(pageItem)
        locationRecordIds.add(locationRecordId)
        return locationRecordIds
    }

    /**
     * 保存行程
     */
    suspend fun saveRecord() {
        // Runs on the IO dispatcher. The record keeps a reference to the current meterInfo, which
        // end() replaces only after this returns.
        withContext(Dispatchers.IO) {
            //保存起点和终点位置
            saveBeginLocation()
            saveEndLocation()
            val record = MeterRecordItem(
                ownerId = AppPreferences.getUserId(),
                meterInfo = meterInfo,
                createdTime = System.currentTimeMillis().toString()
            )
            //如果开启了记录轨迹才保存
            if (AppPreferences.settingsStore.autoSaveRecord) {
                // A track save failure is logged, and the record is still saved without
                // gpsDataIds.
                runCatching {
                    record.gpsDataIds = saveLocationRecord()
                }.onFailure {
                    LogUtils.e(tag, "size:${locations.size}, error:${it.message}")
                }
                //保存金额变化记录
                val priceRecordId =
                    AppPreferences.getInstance().getDataRepository().insert(PriceRecord(engineData.priceUpdateRecord))
                record.priceRecordIds = mutableListOf(priceRecordId)
                //保存到本地数据库，并增加到最近记录
                val meterRecordId = AppPreferences.getInstance().getDataRepository().insert(record)
                AppCacheData.latestRecordIds.add(meterRecordId)
            }
            // The record goes into newlyRecords and the update event is posted whether or not it
            // was written to the database.
            AppCacheData.newlyRecords.add(record)
            postEvent(EventMessage(MessageType.UPDATE_RECORD.code))
        }
    }


    private fun updateMeterTime(timestamp: Long) {
        // Kept so that a tick with no charge can be detected at the end.
        val lastAmount = meterInfo.totalAmount

        //本次计费点与上次计费点的间隔时间
        val currentTimestamp = getCurrentTimestamp()
        // The first tick measures from the time scheduleTick sent its message, roughly 1 s
        // earlier.
        if (engineData.lastMeterTimeTimestamp == 0L) {
            engineData.lastMeterTimeTimestamp = timestamp
        }

        //距上次计费点的毫秒数，包含上次剩余的毫秒数
        val totalMills =
            currentTimestamp - engineData.lastMeterTimeTimestamp + engineData.tempMeterTimeTimestamp
        //换算成秒，至少1秒
        val interval = (totalMills / 1000).coerceAtLeast(1L)
        //不足1秒的毫秒数留到下次
        engineData.tempMeterTimeTimestamp =
            (currentTimestamp - engineData.lastMeterTimeTimestamp + engineData.tempMeterTimeTimestamp) % 1000
        // Example: last point 10000 ms, now 12350 ms, 200 ms carried: 2550 ms gives an interval of
        // 2 s and carries 550 ms. Gaps under 1 s still bill 1 s.
        engineData.lastMeterTimeTimestamp = currentTimestamp

        //分别计算不同时间的费用
        val serverTimeInfo = chargeServerTime(interval)
        // Service time is charged before waiting time, so their updates arrive in that order.
        if (serverTimeInfo != null) postUpdate(serverTimeInfo)
        //计算等待时间计费
        val chargeWaitingTimeInfo = chargeWaitingTime(interval)
        if (chargeWaitingTimeInfo != null) postUpdate(chargeWaitingTimeInfo)
        if (lastAmount == meterInfo.totalAmount) {
            // A tick that changed no amount still sends a refresh, so the display updates every
            // second.
            postUpdate(UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE))
        }
    }

    fun scheduleTick() {
        // Removes any pending tick first, so only one tick chain exists. handleMessage calls this
        // again, which keeps the loop going until cancelTick or removeCallbacksAndMessages.
        cancelTick()
        //1秒后再次计时
        val msg = obtainMessage(HANDLER_MSG_UPDATE_TIME, getCurrentTimestamp())
        sendMessageDelayed(msg, 1000)
    }

    fun cancelTick() {
        removeMessages(HANDLER_MSG_UPDATE_TIME)
    }

    private fun postUpdate(data: UpdateMeterData) {
        // Executor threads use this to pass results to the Handler's looper, where listeners are
        // called.
        obtainMessage(HANDLER_MSG_CHARGE, data).sendToTarget()
    }


    override fun onGpsState(state: GpsState) {
        // Only while a trip is running: the speed shows 0 and the sample counts as low speed,
        // which still waits out lowSpeedTimeout.
        if (engineData.isStarted && !engineData.isStopped && state != GpsState.WORKING) {
            //GPS不在工作状态时速度置0
            meterInfo.currentSpeed = 0
            postUpdate(UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE))
            //按低速处理
            updateLowSpeedState(0, true)
        }
    }

    override fun onLocation(gpsLocation: BaseLocation) {
        if (!engineData.isStarted) return
        if (gpsLocation.accuracyLevel == GpsAccuracy.NONE) return
        // Speed is scaled by 3.6 (m/s to km/h). Only the shown speed gets the extra 1.03, so 10
        // m/s shows 37 but is charged as 36.
        val speed = gpsLocation.speed * 3.6f
        meterInfo.currentSpeed = (speed * 1.03f).toInt()
        postUpdate(UpdateMeterData(meterInfo, 0.0, FeeType.TYPE_NONE))
        // Once stopped, the shown speed still updates but no mileage is charged.
        if (engineData.isStopped) return
        executor.execute(MileageUpdateTask(gpsLocation, speed.toInt()))
    }


    override fun handleMessage(msg: Message) {
        when (msg.what) {
            HANDLER_MSG_UPDATE_TIME -> {
                // The timestamp set by scheduleTick when it sent the message.
                val timestamp = msg.obj as Long
                executor.execute(TimeUpdateTask(timestamp))
                //继续运营时间计时
                scheduleTick()
            }

            HANDLER_MSG_CHARGE -> {
                val data = msg.obj as UpdateMeterData
                onAmountUpdated(data.meterInfo, data.updateAmount, data.feeType)
            }

        }
    }


    /**
     * Runs updateMileage on the executor. A null result means no update is sent.
     */
    inner class MileageUpdateTask(
        private val location: BaseLocation, private val speedKmh: Int
    ) : Runnable {
        override fun run() {
            val data = updateMileage(location, speedKmh) ?: return
            postUpdate(data)
        }
    }


    /**
     * Runs the service and waiting charges on the executor, after any mileage task queued before
     * it.
     */
    inner class TimeUpdateTask(private val timestampMillis: Long) : Runnable {
        override fun run() {
            updateMeterTime(timestampMillis)
        }
    }


    fun addLocation(location: BaseLocation) {
        val currentTimeMillis = System.currentTimeMillis()
        // Uses wall-clock time. The stored stamp starts at 0, so the first call adds, e.g. fixes
        // at 10000, 11500 and 12100 ms add the first and third.
        if (currentTimeMillis - engineData.lastAddLocationTimestamp > 2000) {
            engineData.lastAddLocationTimestamp = currentTimeMillis
            locations.add(location)
        }
    }


    /**
     * 结束计费
     */
    open suspend fun end() {
        // Leftover fees are charged while meterInfo still holds this trip. The tick and GPS are
        // stopped before flags change and the record is saved.
        chargeAccumulatedFees()
        cancelTick()
        GpsManager.instance.removeListener(this)
        // This drops queued updates; chargeAccumulatedFees has already delivered its own.
        removeCallbacksAndMessages(null)
        engineData.isStarted = false
        engineData.isStopped = false
        meterInfo.endTimestamp = System.currentTimeMillis()
        saveRecord()
        // Replaced only after saveRecord, so the saved record keeps this trip's data. Listeners
        // then get the cleared values.
        meterInfo = MeterInfo()
        onAmountUpdated(meterInfo, 0.0, FeeType.TYPE_NONE)
    }

    /**
     * 结束时，收取没有凑齐一个计费间隔的费用
     */
    fun chargeAccumulatedFees() {
        // Charging partial intervals at the end is a user setting.
        if (!AppPreferences.settingsStore.countEndMileageAndWaitingTime) return
        // Partial mileage is charged only if some mileage fee was already billed during the trip.
        if (!(meterInfo.mileageFee <= 0.01)) {
            val unitMileagePrice = calculateMileageUnitPrice()
            //累计收取里程费用
            val mileageFee =
                engineData.tempMileage / currentMeterArgs.mileagePriceInterval.toLong() * unitMileagePrice
            meterInfo.mileageFee += mileageFee
            meterInfo.totalAmount += mileageFee
            onAmountUpdated(meterInfo, mileageFee, FeeType.TYPE_MILEAGE)
        }
        if (!(meterInfo.waitingTimeFee <= 0.01)) {
            val unitWaitingTimePrice = calculateWaitingTimePrice()
            // Partial waiting time is priced by proportion: 30 s left over with a 60 s interval at
            // 1.0 gives 0.5.
            val waitingTimeFee =
                engineData.tempWaitingTimeSecond.toDouble() / currentMeterArgs.waitingTimePriceInterval.toLong() * unitWaitingTimePrice
            meterInfo.waitingTimeFee += waitingTimeFee
            meterInfo.totalAmount += waitingTimeFee
            onAmountUpdated(meterInfo, waitingTimeFee, FeeType.TYPE_WAITING_TIME)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // end suspends; it runs on the main scope, as a user's end does, so listeners stay on the
        // main thread (saveRecord writes on IO). Only a running trip is ended and saved.
        if (engineData.isStarted) ThreadScopeExtensions.runOnUI {
            end()
        }
    }
}
