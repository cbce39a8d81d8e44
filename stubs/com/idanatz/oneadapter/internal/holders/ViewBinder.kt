// Stand-in for OneAdapter's ViewBinder and row metadata (com.idanatz.oneadapter, not served here).
package com.idanatz.oneadapter.internal.holders

import android.view.View

/** One row's view; [bindings] gives the row's view binding, made on first use and kept. */
class ViewBinder(private val rootView: View) {
    private var binding: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun <B> bindings(bind: (View) -> B): B = (binding ?: bind(rootView).also { binding = it }) as B
}

/** Where the row stands in the adapter's list. */
class Metadata(val position: Int)
