/*
 * Renders a fare mode's pricing rules as Chinese sentences on the TextViews of a
 * ModeArgsItemBinding, built with SpanUtils. Every configurable value becomes a colored, clickable
 * span. bindAll fills each rule view from modeItem.args(), and the individual bind methods can
 * also be called on their own. Clicking a value calls the listener's onItemSelected with a numeric
 * code for the field, plus the item; nothing happens when the listener is null. The companion
 * object picks the MeterType whose time window is active now, checking evening peak, then morning
 * peak, then night, and falling back to day.
 */
package app.meter.util

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.ModeArgsItemBinding
import app.extensions.gone
import app.extensions.visible
import app.ui.adapter.MeterItemModel
import app.ui.adapter.ModeArgsModule
import com.blankj.utilcode.util.SpanUtils
import com.minonex.taximeter.app.data.db.bean.MeterArgs
import com.minonex.taximeter.app.data.db.bean.ModeItem
import com.minonex.taximeter.app.excutor.meter.vo.MeterType

class MeterArgsRenderer(
    val bold: Boolean = true
) {
    /**
     * Resolved from the color resource on first use only, then reused for every span this renderer
     * builds afterwards.
     */
    private val meterColorValue by lazy { MeterArgsColor() }

    fun meterColor(): Int = meterColorValue

    /**
     * Fills the seven rule views of one list item in a fixed order. Each call reads
     * modeItem.args() again, so every view reflects the args at binding time. The long-distance
     * view is a LinearLayout of TextView rows, not a single TextView.
     */
    fun bindAll(
        itemModeArgsBinding: ModeArgsItemBinding,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {

        bindTimeRange(
            itemModeArgsBinding.tvArgsTime,
            modeArgsListener,
            modeItem
        )
        bindStartingFee(
            itemModeArgsBinding.tvStartingFeeRule,
            modeArgsListener,
            modeItem
        )
        bindStartWaitingFee(
            itemModeArgsBinding.tvStartingWaitingTimeFee,
            modeArgsListener,
            modeItem
        )
        bindMileageRule(
            itemModeArgsBinding.tvMileageFeeRule,
            modeArgsListener,
            modeItem
        )
        bindWaitingTimeRule(
            itemModeArgsBinding.tvWaitingTimeFeeRule,
            modeArgsListener,
            modeItem
        )
        bindServiceTimeRule(
            itemModeArgsBinding.tvServerTimeFeeRule,
            modeArgsListener,
            modeItem
        )
        bindLongDistanceRules(
            itemModeArgsBinding.tvLongDistanceFeeRule,
            modeArgsListener,
            modeItem
        )
    }
    /**
     * Shows the rule's begin and end times, with code 1 for the begin time and code 2 for the end
     * time. Unlike the other bind methods, it always bolds its spans and ignores the bold
     * constructor flag.
     */
    fun bindTimeRange(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {
        val args = modeItem.args()
        // In SpanUtils each setClickSpan styles the text appended just before it, so the labels
        // stay plain and only the values become clickable. create() writes the result into the
        // view.
        SpanUtils.with(view)
            .append("时间: ")
            .append(args.beginTime.toString())
            .setClickSpan(meterColor(), true) {
                onBeginTimeClick(modeArgsListener, modeItem, it)
            }
            .append("~")
            .append(args.endTime.toString())
            .setClickSpan(meterColor(), true) {
                onEndTimeClick(modeArgsListener, modeItem, it)
            }
            .create()
    }

    private fun onEndTimeClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        // The clicked View is not used; only the code and the item reach the listener.
        modeArgsListener?.onItemSelected(
            2,
            modeItem
        )
    }

    private fun onBeginTimeClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            1,
            modeItem
        )
    }

    /**
     * Starting-fee sentence, with code 3 for startPrice and code 4 for the distance it includes
     * (startPriceFree).
     */
    fun bindStartingFee(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {
        val args = modeItem.args()
        SpanUtils.with(view)
            .append(args.startPrice.toString() + " ")
            .setClickSpan(meterColor(), bold) {
                onStartPriceClick(modeArgsListener, modeItem, it)
            }
            .append("元，包含")
            .append(" " + args.startPriceFree + " ")
            .setClickSpan(meterColor(), bold) {
                onStartPriceFreeClick(modeArgsListener, modeItem, it)
            }
            .append("公里，")
            .create()
    }

    private fun onStartPriceFreeClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            4,
            modeItem
        )
    }

    private fun onStartPriceClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            3,
            modeItem
        )
    }

    /**
     * Per-start waiting charge, with code 5 for startWaitingTimePrice.
     */
    fun bindStartWaitingFee(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel
    ) {
        val args = modeItem.args()
        SpanUtils.with(view)
            .append("（每次收")
            .append(" " + args.startWaitingTimePrice + " ")
            .setClickSpan(meterColor(), bold) {
                onStartWaitingPriceClick(modeArgsListener, modeItem, it)
            }
            .append("元）")
            .create()
    }

    private fun onStartWaitingPriceClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            5,
            modeItem
        )
    }

    /**
     * Waiting-time rule with four clickable values: speed threshold is code 24, free seconds 23,
     * interval 22 and price 21. The speed, free and interval values pass through toLong(), so
     * fractional parts are dropped from the display only (15.9 shows as 15). The price prints
     * unchanged.
     */
    fun bindWaitingTimeRule(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {
        val args = modeItem.args()
        SpanUtils.with(view)
            .append("时速低于")
            .append(" " + args.waitingTimeSpeed.toLong() + " ")
            .setClickSpan(meterColor(), bold) {
                onWaitingSpeedClick(modeArgsListener, modeItem, it)
            }
            .append("km/h，第")
            .append(" " + args.waitingTimePriceFree.toLong() + " ")
            .setClickSpan(meterColor(), bold) {
                onWaitingTimeFreeClick(modeArgsListener, modeItem, it)
            }
            .append("秒开始计费，每")
            .append(" " + args.waitingTimePriceInterval.toLong() + " ")
            .setClickSpan(meterColor(), bold) {
                onWaitingTimeIntervalClick(modeArgsListener, modeItem, it)
            }
            .append("秒跳一次表，每次收")
            .append(" " + args.waitingTimePrice + " ")
            .setClickSpan(meterColor(), bold) {
                onWaitingTimePriceClick(modeArgsListener, modeItem, it)
            }
            .append("元")
            .create()
    }

    private fun onWaitingTimePriceClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(21,
            modeItem)
    }

    private fun onWaitingTimeIntervalClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(22,
            modeItem)
    }

    private fun onWaitingTimeFreeClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(23,
            modeItem)
    }

    private fun onWaitingSpeedClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(24,
            modeItem)
    }

    /**
     * Mileage rule, with code 11 for mileagePrice and code 12 for mileagePriceInterval; the
     * interval is shown truncated to a whole number of metres.
     */
    fun bindMileageRule(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {
        val args = modeItem.args()
        SpanUtils.with(view)
            .append(args.mileagePrice.toString() + " ")
            .setClickSpan(meterColor(), bold) {
                onMileagePriceClick(modeArgsListener, modeItem, it)
            }
            .append("元/公里，每")
            .append(" " + args.mileagePriceInterval.toLong() + " ")
            .setClickSpan(meterColor(), bold) {
                onMileageIntervalClick(modeArgsListener, modeItem, it)
            }
            .append("米跳一次表")
            .create()
    }

    private fun onMileageIntervalClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            12,
            modeItem
        )
    }

    private fun onMileagePriceClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            11,
            modeItem
        )
    }

    /**
     * Children 0 to 2 are hidden first, then child idx is shown for each rule, so a shorter list
     * leaves no stale lines. rulesLayout needs a TextView child for every
     * rule index. Otherwise getChildAt returns null and the non-null View assignment throws, or
     * the cast fails.
     */
    fun bindLongDistanceRules(
        rulesLayout: LinearLayout,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {
        //隐藏原有规则
        for (idx in 0 until 3) {
            rulesLayout.getChildAt(idx)?.gone()
        }

        //显示新规则
        if (modeItem.args().longDistancePrice.isEmpty()) return
        // Rule idx goes into child idx, so the order of longDistancePrice is the row order on
        // screen.
        for (idx in modeItem.args().longDistancePrice.indices) {
            val view: View = rulesLayout.getChildAt(idx)
            val textView = view as TextView
            textView.visible()
            bindLongDistanceRule(textView, modeArgsListener, modeItem, idx)
        }
    }

    /**
     * Renders rule idx of longDistancePrice into one row; idx must be a valid index into that list
     * or the lookup throws. Its three values use codes built as idx * 1000 plus 43 for
     * startMileage, 41 for mileageExtPrice and 42 for waitingTimeExtPrice, so rule 2's extra price
     * gives 2041. A handler can recover idx as code / 1000 and the field as code % 1000.
     */
    fun bindLongDistanceRule(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        idx: Int,
    ) {
        val args = modeItem.args()
        val longDistancePriceRule = args.longDistancePrice[idx]
        SpanUtils.with(view)
            .append("第")
            .append(" " + longDistancePriceRule.startMileage + " ")
            .setClickSpan(meterColor(), bold) {
                onLongDistanceStartClick(modeArgsListener, idx, modeItem, it)
            }
            .append("公里开始，加收")
            .append(" " + longDistancePriceRule
                .mileageExtPrice + " ")
            .setClickSpan(meterColor(), bold) {
                onLongDistanceExtClick(modeArgsListener, idx, modeItem, it)
            }
            .append("元/公里，")
            .append("候时费每次跳表加收")
            .append(" " + longDistancePriceRule
            .waitingTimeExtPrice + " ")
            .setClickSpan(meterColor(), bold) {
                onLongDistanceWaitClick(modeArgsListener, idx, modeItem, it)
            }
            .append("元")
            .create()
    }

    private fun onLongDistanceWaitClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        idx: Int,
        modeItem: MeterItemModel,
        it: View
    ) {
        // For idx 0 the codes are plain 41 to 43, still distinct from the fixed codes, which stop
        // at 33.
        modeArgsListener?.onItemSelected(
            idx * 1000 + 42,
            modeItem
        )
    }

    private fun onLongDistanceExtClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        idx: Int,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            idx * 1000 + 41,
            modeItem
        )
    }

    private fun onLongDistanceStartClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        idx: Int,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            idx * 1000 + 43,
            modeItem
        )
    }

    /**
     * Service-time rule: free period is code 33, interval code 32 and price code 31. The free
     * period and interval are shown truncated to whole numbers.
     */
    fun bindServiceTimeRule(
        view: TextView,
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
    ) {
        val args = modeItem.args()
        SpanUtils.with(view)
            .append("第")
            .append(" " + args.serviceTimePriceFree.toLong() + " ")
            .setClickSpan(meterColor(), bold) {
                onServiceTimeFreeClick(modeArgsListener, modeItem, it)
            }
            .append("秒开始计费，每")
            .append(" " + args.serviceTimePriceInterval.toLong() + " ")
            .setClickSpan(meterColor(), bold) {
                onServiceTimeIntervalClick(modeArgsListener, modeItem, it)
            }
            .append("秒跳一次表，每次收")
            .append(" " + args.serviceTimePrice + " ")
            .setClickSpan(meterColor(), bold) {
                onServiceTimePriceClick(modeArgsListener, modeItem, it)
            }
            .append("元")
            .create()
    }

    private fun onServiceTimePriceClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            31,
            modeItem
        )
    }

    private fun onServiceTimeIntervalClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            32,
            modeItem
        )
    }

    private fun onServiceTimeFreeClick(
        modeArgsListener: ModeArgsModule.ModeArgsListener?,
        modeItem: MeterItemModel,
        it: View
    ) {
        modeArgsListener?.onItemSelected(
            33,
            modeItem
        )
    }



    /**
     * Needs no renderer state, so callers can resolve a MeterType without creating a renderer.
     */
    companion object MeterTypeResolver{


    /**
     * 根据时间规则判断当前应启用的计费模式
     * 依次判断晚高峰、早高峰、夜间规则，均未生效时为白天
     */

        fun resolve(
            modeItem: ModeItem
        ): MeterType {
            // Windows are checked in priority order, so when several enabled windows cover the
            // current time the first match wins: evening peak, then morning peak, then night. A
            // null args object counts as inactive.
            val eveningPeakArgs = modeItem.eveningPeakArgs
            if (eveningPeakArgs?.let { isArgsActive(it) } == true){
                return MeterType.EVENING_PEAK
            }
            val morningPeakArgs = modeItem.morningPeakArgs
            if (morningPeakArgs?.let { isArgsActive(it) } == true){
                return MeterType.MORNING_PEAK
            }
            val nightArgs = modeItem.nightArgs
            if (nightArgs?.let { isArgsActive(it) } == true){
                return MeterType.NIGHT
            }
            // DAY is returned without looking at dayArgs, so it is also the answer whenever no
            // other window is active.
            return MeterType.DAY
        }

        /**
         * True only when enable is true and TimeUtils.isInTimeRange places the current time inside
         * beginTime..endTime. MeterPriceCalculator.isArgsActive applies the same check.
         */
        fun isArgsActive(args: MeterArgs):Boolean{
            return args.enable==true && TimeUtils.isInTimeRange(args.beginTime,args.endTime)
        }

}

}
