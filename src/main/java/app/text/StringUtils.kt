package app.text

/** Text helpers of the screens. */
object StringUtils {
    /** [label] followed by [value], as "剩余30天". */
    @JvmStatic
    fun format(label: String, value: String): String = label + value
}
