/*
 * Formats route distance and duration as display text.
 */
package app.meter.util

/**
 * Route figures as the fare estimate shows them: metres as "850米" or "12.3公里", seconds as whole
 * minutes ("25分钟", "1小时5分钟", a started minute counting as one).
 */
object UnitFormatter {

    fun formatDistance(meters: Int): String =
        if (meters < 1000) "${meters}米" else "${PriceFormatter.formatOneDecimal(meters / 1000.0)}公里"

    fun formatTime(seconds: Int): String {
        // Rounds up. For example, 61 s gives 2 minutes, and 3900 s gives 65 minutes, shown as
        // 1小时5分钟.
        val minutes = (seconds + 59) / 60
        return if (minutes < 60) "${minutes}分钟" else "${minutes / 60}小时${minutes % 60}分钟"
    }
}
