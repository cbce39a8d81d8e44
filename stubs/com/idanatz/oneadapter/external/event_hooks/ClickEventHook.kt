// Stand-in for OneAdapter's ClickEventHook (com.idanatz.oneadapter, not served here): a click on a
// row's root view.
package com.idanatz.oneadapter.external.event_hooks

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder

class ClickEventHook<M : Diffable> {
    internal var click: ((M, ViewBinder, Metadata) -> Unit)? = null

    fun onClick(block: (model: M, viewBinder: ViewBinder, metadata: Metadata) -> Unit) {
        click = block
    }
}
