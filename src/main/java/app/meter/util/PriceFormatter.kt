package app.meter.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToLong

object PriceFormatter {
    @JvmStatic
    fun formatTwoDecimals(priceFloat: Double): String{
        // Rounds to cents first, then DecimalFormat rounds again with HALF_EVEN, using the default
        // locale's symbols. For example, 1234.5 becomes "1,234.50".
        val round = roundToCents(priceFloat)
        val decimalFormat = DecimalFormat(",##0.00")
        return decimalFormat.format(round)
    }

    @JvmStatic
    fun formatOneDecimal(priceFloat: Double): String{
        // After cent rounding, HALF_EVEN makes 12.25 read "12.2".
        val round = roundToCents(priceFloat)
        val decimalFormat = DecimalFormat(",##0.0")
        return decimalFormat.format(round)
    }


    //保留两位小数
    @JvmStatic
    fun roundToCents(priceFloat: Double): Double{
        // Ties round up. Example: 12.346 → 1234.6 → 1235 → 12.35.
        val tmp = (priceFloat*100).roundToLong()
        return tmp/100.0
    }
    @JvmStatic
    fun formatOptionalDecimals(priceFloat: Double): String{
        val round = roundToCents(priceFloat)
        // Trailing zeros are dropped, so 12.50 gives "12.5" and 12.0 gives "12".
        val decimalFormat = DecimalFormat(",##0.##")
        return decimalFormat.format(round)
    }

    fun add2(value1: Double, value2: Double): Double {
        val big1 = java.math.BigDecimal.valueOf(value1)
        val big2 = java.math.BigDecimal.valueOf(value2)
        val result: BigDecimal = big1.add(big2)
        // 保留两位小数，四舍五入
        return result.setScale(2, RoundingMode.HALF_UP).toDouble()
    }
    /**
     * array1 must not be empty, since size 0 throws on the integer division. The mean is
     * truncated: [1, 2] gives 1.
     */
    fun average(array1: Array<Int>): Int {
       var total = 0
        for (i in array1) {
            total += i
        }
        return total / array1.size
    }
    fun centsToYuan(intValue: Int): Double {
        // 1250 cents gives 12.5.
        return intValue / 100.0
    }

    /**
     * 减法
     */
    fun subtract2(value1: Double, value2: Double): Double {
        val big1 = BigDecimal.valueOf(value1)
        val big2 = BigDecimal.valueOf(value2)
        val result: BigDecimal = big1.subtract(big2)
        // 保留两位小数，四舍五入
        return result.setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
