/*
 * Supplies the refresh layout's load-more footer. Each call builds a new ball-pulse footer that
 * uses the primary color while animating and the accent color otherwise. The footer is built from
 * the constructor's context, not the parentContext argument.
 */
package app.refresh

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.minonex.taximeter.R

/**
 *
 * 上拉加载刷新
 *
 */
internal class FooterCreator(val context: Context): DefaultRefreshFooterCreator {

    override fun createRefreshFooter(parentContext: Context, refreshLayout: RefreshLayout): RefreshFooter {
        val footer = BallPulseFooter(context)
        // 设置颜色
        footer.setAnimatingColor(ColorUtils.getColor(R.color.colorPrimary))
        footer.setNormalColor(ColorUtils.getColor(R.color.colorAccent))
        return footer
    }
}
