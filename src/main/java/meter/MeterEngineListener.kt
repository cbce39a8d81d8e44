/*
 * A single callback through which a meter engine publishes each change; the implementer receives
 * the whole MeterInfo every time, not a difference.
 */
package meter

import com.minonex.taximeter.app.excutor.meter.vo.FeeType
import com.minonex.taximeter.app.vo.MeterInfo

/**
 * What a meter engine reports on the main thread: the running meter after each change, the
 * amount just added and its kind (TYPE_NONE for a plain refresh of time, speed or distance).
 */
interface MeterEngineListener {
    fun onAmountUpdated(info: MeterInfo, amount: Double, feeType: FeeType)
}
