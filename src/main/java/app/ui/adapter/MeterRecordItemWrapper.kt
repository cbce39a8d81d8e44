/*
 * Wraps a meter record for the list adapter, using the record id as identity and always reporting
 * content as changed.
 */
package app.ui.adapter

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.minonex.taximeter.app.data.db.bean.MeterRecordItem

class MeterRecordItemWrapper(
    val record: MeterRecordItem
) : Diffable {
    override fun areContentTheSame(other: Any) = false
    override fun getUniqueIdentifier() = record.id
}
