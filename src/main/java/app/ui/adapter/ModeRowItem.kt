/*
 * Row model whose identity is the modeId hash; content counts as unchanged when modeName and
 * selected match, whatever other ModeItem fields hold.
 */
package app.ui.adapter

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.minonex.taximeter.app.data.db.bean.ModeItem

class ModeRowItem(
    val data: ModeItem,
    val selected: Boolean
) : Diffable {
    override fun getUniqueIdentifier(): Long = data.modeId.hashCode().toLong()

    override fun areContentTheSame(other: Any): Boolean {
        if (other !is ModeRowItem) return false
        return other.data.modeName == data.modeName && selected == other.selected
    }
}
