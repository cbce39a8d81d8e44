// Stand-in for OneAdapter's ItemModule (com.idanatz.oneadapter, not served here): how rows of one
// model class are inflated, bound, unbound and clicked.
package com.idanatz.oneadapter.external.modules

import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import java.lang.reflect.ParameterizedType

abstract class ItemModule<M : Diffable> {
    internal var layoutResource = 0
    internal var create: ((ViewBinder) -> Unit)? = null
    internal var bind: ((M, ViewBinder, Metadata) -> Unit)? = null
    internal var unbind: ((M, ViewBinder, Metadata) -> Unit)? = null
    val eventHooks = mutableListOf<ClickEventHook<M>>()

    /** The model class this module draws: M as the subclass declares it (`: ItemModule<X>()`). */
    internal val modelClass: Class<*> by lazy {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType || type.rawType != ItemModule::class.java) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        type.actualTypeArguments[0] as? Class<*> ?: Diffable::class.java
    }

    inner class Config {
        fun setLayoutResource(layoutResource: Int) {
            this@ItemModule.layoutResource = layoutResource
        }
    }

    fun config(block: Config.() -> Unit) = Config().block()

    fun onCreate(block: (viewBinder: ViewBinder) -> Unit) {
        create = block
    }

    fun onBind(block: (model: M, viewBinder: ViewBinder, metadata: Metadata) -> Unit) {
        bind = block
    }

    fun onUnbind(block: (model: M, viewBinder: ViewBinder, metadata: Metadata) -> Unit) {
        unbind = block
    }
}
