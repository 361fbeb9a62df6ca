package app.time

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats and the zodiac sign of a birthday. */
object DateUtils {

    /** A formatter of [pattern] in the device's time zone. */
    @JvmStatic
    fun formatter(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** [text] read with [pattern], in epoch milliseconds. */
    @JvmStatic
    fun parse(text: String, pattern: String): Long = formatter(pattern).parse(text)!!.time

    /** The zodiac sign of a birthday on [month] (1-12) and [day]. */
    @JvmStatic
    fun zodiac(month: Int, day: Int): String {
        // The day on which each month's second sign begins, and the signs from January's first on.
        val starts = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
        // There are thirteen entries so that signs[month] exists for December.
        val signs = arrayOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")
        // For example, month 3 and day 25: 25 is not below 21, so signs[3]. A month outside 1-12
        // throws an index error.
        return if (day < starts[month - 1]) signs[month - 1] else signs[month]
    }
}
