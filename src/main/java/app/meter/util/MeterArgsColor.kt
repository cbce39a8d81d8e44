package app.meter.util

import com.blankj.utilcode.util.ColorUtils
import com.minonex.taximeter.R

/**
 * 表规则文本颜色
 */
internal val MeterArgsColor: () -> Int = {
    ColorUtils.getColor(R.color.meter_args)
}
