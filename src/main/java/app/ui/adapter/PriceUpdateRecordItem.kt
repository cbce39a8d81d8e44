/*
 * List item for one price update record: its identity is the record's hash code, and its content
 * always reports as changed.
 */
package app.ui.adapter

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.minonex.taximeter.app.vo.PriceUpdateRecord

class PriceUpdateRecordItem(
    val record: PriceUpdateRecord,
) : Diffable {

    override fun getUniqueIdentifier(): Long = record.hashCode().toLong()

    override fun areContentTheSame(other: Any) = false
}
