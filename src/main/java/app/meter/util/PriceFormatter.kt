/*
 * Rounds and formats fare amounts. The format methods first round to cents, then render with
 * thousands grouping. add2 and subtract2 do exact decimal arithmetic, rounded half-up to two
 * places.
 */
package app.meter.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToLong

object PriceFormatter {
    @JvmStatic
    fun formatTwoDecimals(price: Double): String{
        val round = roundToCents(price)
        val decimalFormat = DecimalFormat(",##0.00")
        return decimalFormat.format(round)
    }

    @JvmStatic
    fun formatOneDecimal(price: Double): String{
        val round = roundToCents(price)
        // DecimalFormat then rounds the cent value to one digit half-even, so 1234.56 shows as
        // 1,234.6.
        val decimalFormat = DecimalFormat(",##0.0")
        return decimalFormat.format(round)
    }


    //保留两位小数
    @JvmStatic
    fun roundToCents(price: Double): Double{
        // roundToLong rounds ties upward: 12.3456 becomes 1235 cents, which is 12.35.
        val cents = (price*100).roundToLong()
        return cents/100.0
    }
    @JvmStatic
    fun formatOptionalDecimals(price: Double): String{
        val round = roundToCents(price)
        val decimalFormat = DecimalFormat(",##0.##")
        return decimalFormat.format(round)
    }

    fun add2(value1: Double, value2: Double): Double {
        // valueOf goes through the double's shortest decimal string, so 0.1 + 0.2 gives exactly
        // 0.30.
        val big1 = BigDecimal.valueOf(value1)
        val big2 = BigDecimal.valueOf(value2)
        val result: BigDecimal = big1.add(big2)
        // 保留两位小数，四舍五入
        return result.setScale(2, RoundingMode.HALF_UP).toDouble()
    }
    /**
     * values must not be empty, since size 0 throws on the integer division. The mean is
     * truncated: [1, 2] gives 1.
     */
    fun average(values: Array<Int>): Int {
       var total = 0
        for (i in values) {
            total += i
        }
        return total / values.size
    }
    fun centsToYuan(cents: Int): Double {
        return cents / 100.0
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
