/*
 * Registers the default header and footer builders used by every SmartRefreshLayout. Its
 * dependency puts it after ThemeStartup and, through that, after BlackJStartup.
 */
package com.minonex.taximeter.app.starter

import android.content.Context
import androidx.startup.Initializer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.refresh.FooterCreator
import app.refresh.HeaderCreator

class RefreshLayoutStartup : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            ThemeStartup::class.java
        )
    }

    override fun create(context: Context) {
        initRefreshLayout(context)
    }


    /**
     * These static setters only affect layouts created later that do not set their own header or
     * footer.
     */
    private fun initRefreshLayout(context: Context) {
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator(context))
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderCreator(context))
    }
}
