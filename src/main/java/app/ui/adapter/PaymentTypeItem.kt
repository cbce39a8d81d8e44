/*
 * List item for one payment type: its identity is the goods id widened to Long, and its content
 * always reports as changed.
 */
package app.ui.adapter

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.minonex.taximeter.app.data.db.bean.Goods

class PaymentTypeItem(
    val goods: Goods,
    var isSelected: Boolean = false,
) : Diffable {

    override fun getUniqueIdentifier(): Long = goods.id.toLong()

    override fun areContentTheSame(other: Any) = false
}
