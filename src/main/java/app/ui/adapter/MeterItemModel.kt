/*
 * Wraps one MeterArgs for a list adapter. It exposes the args, and whether they can be edited,
 * under several names for layouts and code.
 */
package app.ui.adapter

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.minonex.taximeter.app.data.db.bean.MeterArgs

/**
 * One tariff period's card in a mode's detail: the period's args, whether they can be edited, and
 * whether its time range shows (the day period, the fallback, has none).
 */
class MeterItemModel(
    private val meterArgs: MeterArgs,
    val isEditable: Boolean,
    private val needLine: Boolean = true
) : Diffable {

    fun args(): MeterArgs = meterArgs

    val args: MeterArgs get() = meterArgs

    val calcMode: MeterArgs get() = meterArgs

    val enabled: Boolean get() = isEditable

    val calcDetailVisible: Boolean get() = needLine

    /**
     * Identity is the hash of the args' name, so two periods with the same name count as the same
     * item.
     */
    override fun getUniqueIdentifier(): Long = meterArgs.name.hashCode().toLong()

    /**
     * Always false, so the adapter rebinds a matching item on every update.
     */
    override fun areContentTheSame(other: Any) = false
}
