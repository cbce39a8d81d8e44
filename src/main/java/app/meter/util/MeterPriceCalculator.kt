/*
 * Computes a trip fare from distance in metres and elapsed service time, using the pricing args of
 * whichever time window is active. calculatePrice picks the args and seeds a MeterResultInfo with
 * the start price, service time and distance. It then charges distance in bands from the farthest
 * long-distance rule inward, charges what is left beyond the included distance at the normal rate,
 * adds the service-time fee, and totals the result. The band steps share state through
 * meterResultInfo: each one consumes distance by lowering unCountMillage, so
 * countLongDistancePrice must run before countNormalMileagePrice.
 */
package app.meter.util

import android.util.Log
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.vo.MeterResultInfo

/**
 * 计价：基于 ModeItem 参数和距离/时间，自动判断时段计算总费用
 */
class MeterPriceCalculator(private val  modeItem: ModeItem){
    private val tag = this.javaClass.simpleName

    /**
     * 计算总费用
     */
    fun calculatePrice(
        distanceMeters: Int,
        serviceTime: Int,
    ): Double {
        Log.d(tag,"calculateMeterPrice: $distanceMeters, $serviceTime")
        // When no args resolve, the fare is 0.0.
        val currentMeterArgs = getMeterArgs()
            ?: return 0.0
        val mileage = distanceMeters / 1000.0 // 米 -> 公里
        // Within the included distance the fare is the start price alone, and no service-time fee
        // is added on this path. For example, 2,500 m with startPriceFree 3 returns startPrice.
        if (mileage <= currentMeterArgs.startPriceFree) {
            return currentMeterArgs.startPrice
        }
        var meterResultInfo = MeterResultInfo(
            currentMeterArgs.startPrice,
            0.0, 0.0, 0.0, 0.0, 0.0,
            serviceTime.toLong(), mileage, mileage
        )

        //计算里程费
        applyMileageFees(currentMeterArgs, meterResultInfo)

        //计算服务时间费
        countServiceTimeFee(currentMeterArgs, meterResultInfo)

        //返回总费用
        return meterResultInfo.countTotalPrice()
    }

    fun countLongDistancePrice(
        currentMeterArgs: MeterArgs,
        meterResultInfo: MeterResultInfo
    ) {
        // Walks the rules from last to first, so the bands stack correctly only when startMileage
        // rises with the index. Example with unCountMillage 25, mileagePrice 2, interval 500 m,
        // and rules [10 km +1, 20 km +2]: the 20 km rule charges 5 km as 10 intervals at 2.0,
        // giving 20. The 10 km rule charges 10 km as 20 intervals at 1.5, giving 30. That leaves
        // 10 for the normal rate.
        for (idx in currentMeterArgs.longDistancePrice.size - 1 downTo 0) {
            val longDistancePriceRule = currentMeterArgs.longDistancePrice[idx]
            if (longDistancePriceRule.startMileage > 0
                && meterResultInfo.unCountMillage > longDistancePriceRule.startMileage) {
                val needCountMillage = meterResultInfo.unCountMillage - longDistancePriceRule.startMileage
                // toInt() drops partial intervals, so only completed intervals are charged.
                val meterMillageCount = (needCountMillage * 1000 / currentMeterArgs.mileagePriceInterval).toInt()
                // Cost of one interval at the base rate plus this rule's surcharge, both per
                // kilometre; the interval is in metres, hence the division by 1000.0.
                val millagePricePerInterval = (currentMeterArgs.mileagePrice + longDistancePriceRule.mileageExtPrice) * currentMeterArgs.mileagePriceInterval / 1000.0
                val mileageFee = meterMillageCount * millagePricePerInterval
                meterResultInfo.mileageFee +=mileageFee

                // Leaves unCountMillage at this rule's startMileage, so lower rules and the normal
                // rate only see distance below it.
                meterResultInfo.unCountMillage -= needCountMillage
                Log.d(tag, "countLongDistancePrice"+
                        "   startMileage: " + longDistancePriceRule.startMileage +
                        ", meterMillageCount:" + meterMillageCount +
                        ", millagePricePerInterval:" + millagePricePerInterval +
                        ",mileageFee:" + mileageFee
                )
            }
        }
    }

    fun applyMileageFees(
        currentMeterArgs: MeterArgs,
        meterResultInfo: MeterResultInfo
    ) {
        //计算超远 里程费
        countLongDistancePrice(currentMeterArgs, meterResultInfo)

        //计算普通 里程费
        countNormalMileagePrice(currentMeterArgs, meterResultInfo)
    }

    fun countNormalMileagePrice(
        currentMeterArgs: MeterArgs,
        meterResultInfo: MeterResultInfo
    ) {
        //计算普通里程费
        val needCountMillage = meterResultInfo.unCountMillage - currentMeterArgs.startPriceFree
        // Distance up to startPriceFree is covered by startPrice, and less than one full interval
        // beyond it adds nothing.
        val meterMillageCount = (needCountMillage * 1000 / currentMeterArgs.mileagePriceInterval).toInt()
        if (meterMillageCount < 1) {
            return
        }
        val millagePricePerInterval = currentMeterArgs.mileagePrice * currentMeterArgs.mileagePriceInterval / 1000.0
        val mileageFee = meterMillageCount * millagePricePerInterval
        meterResultInfo.mileageFee += mileageFee
        Log.d(tag, "countNormalPrice "+
                " needCountMillage:" + needCountMillage +
                ", mileageFee:" + mileageFee
        )
    }

    fun countServiceTimeFee(
        currentMeterArgs: MeterArgs,
        meterResultInfo: MeterResultInfo
    ) {
        // A zero interval or zero price disables the fee; the interval check also prevents
        // division by zero below.
        if (currentMeterArgs.serviceTimePriceInterval == 0.0
            || currentMeterArgs.serviceTimePrice == 0.0
        ) {
            return
        }
        //计算服务时间费用
        val needCountServiceTime = meterResultInfo.totalServiceTime - currentMeterArgs.serviceTimePriceFree
        // Example: free 60, interval 30, price 0.5 and service time 150 give 90 / 30 = 3
        // intervals, so the fee is 1.5.
        val meterServiceTimeIntervalCount = (needCountServiceTime / currentMeterArgs.serviceTimePriceInterval).toInt()
        if (meterServiceTimeIntervalCount < 1) {
            return
        }
        val serviceTimeFee = meterServiceTimeIntervalCount * currentMeterArgs.serviceTimePrice
        meterResultInfo.serverTimeFee += serviceTimeFee

        Log.d(tag, "countTimePrice "+
                "needCountServiceTime: " + needCountServiceTime +
                ", serviceTimeFee:" + serviceTimeFee
        )

    }

    /**
     * Uses the same priority as MeterArgsRenderer.resolve; dayArgs is taken as the fallback
     * without an isArgsActive check.
     */
    fun getMeterArgs(): MeterArgs?=   modeItem.eveningPeakArgs?.let {
        if (isArgsActive(it)) it else null
    } ?: modeItem.morningPeakArgs?.let {
        if (isArgsActive(it)) it else null
    } ?: modeItem.nightArgs?.let {
        if (isArgsActive(it)) it else null
    } ?: modeItem.dayArgs

    /**
     * 判断规则是否启用且当前时间在其生效时间范围内
     */
    fun isArgsActive(args: MeterArgs): Boolean{
        return args.enable == true && TimeUtils.isInTimeRange(args.beginTime, args.endTime)
    }
}
