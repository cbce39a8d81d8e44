/*
 * Formats timestamps and second counts as text, and checks whether the current clock time falls
 * within an HH:mm window, including windows that pass midnight. Each call builds a new
 * SimpleDateFormat using the default locale and time zone.
 */
package app.meter.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    /**
     * 格式化时间戳
     */
    @JvmStatic
    fun formatDateTime(time: Long): String {
        return formatDate(time)
    }

    @JvmStatic
    fun formatDate(time: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        return SimpleDateFormat(format).format(Date(time))
    }

    /**
     * 补充0
     */
    @JvmStatic
    fun padZero(time: Long): String {
        // Adds at most one zero, so 5 gives "05" and 123 stays "123".
        return if (time < 10) "0$time" else "$time"
    }

    @JvmStatic
    fun formatDuration(time: Long): String {
        // For 3725 seconds this gives hour 1, minute 2 and second 5, shown as "01:02:05"; hours
        // are not capped.
        val second = time % 60
        val minute = time % 3600 / 60
        val hour = time / 3600

        var str = ""
        if (hour > 0) {
            str += "${padZero(hour)}:"
        } else {
            str += "00:"
        }
        str += when {
            minute > 0 -> "${padZero(minute)}:"
            else -> "00:"
        }
        str += padZero(second)
        return str
    }

    fun isInTimeRange(minTime: String, maxTime: String): Boolean {
        try {
            val now = Date()
            val sdf: DateFormat = SimpleDateFormat("HH:mm")
            // Formatting and then parsing again as HH:mm drops the date, so now is compared on the
            // same base day as the parsed bounds.
            val curTime = sdf.parse(sdf.format(now))
            val timeStart = parseTime(minTime)
            val timeEnd = parseTime(maxTime)

            return when {
                timeEnd == null || timeStart == null -> false
                timeEnd.after(timeStart) -> {
                    !(curTime.before(timeStart) || curTime.after(timeEnd))
                }

                // An end earlier than the start wraps past midnight, and both bounds count as in
                // range. With 22:00 to 06:00, both 23:30 and 05:00 are inside and 12:00 is not,
                // while equal bounds give false.
                timeEnd.before(timeStart) -> {
                    !(curTime.after(timeEnd) && curTime.before(timeStart))
                }

                else -> false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun parseTime(timeString: String): Date? {
        val sdf: DateFormat = SimpleDateFormat("HH:mm")
        var date: Date? = null
        try {
            date = sdf.parse(timeString)
        } catch (e: ParseException) {
            // 转换异常，返回null
            e.printStackTrace()
        }
        return date
    }
}
