/*
 * Supplies the refresh layout's pull-down header. Each call builds a new Material-style header
 * whose progress colors are the primary color and white. The header uses the constructor's context
 * rather than the parentContext argument.
 */
package app.refresh

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.minonex.taximeter.R

/**
 *
 * 下拉刷新
 *
 */
internal class HeaderCreator(val context: Context) : DefaultRefreshHeaderCreator {

    override fun createRefreshHeader(parentContext: Context, refreshLayout: RefreshLayout): RefreshHeader {
        val header = MaterialHeader(context)
        // 设置颜色
        header.setColorSchemeColors(
            ColorUtils.getColor(R.color.colorPrimary),
            ColorUtils.getColor(R.color.white)
        )
        return header
    }
}
