package app.log

import android.util.Log

/** Debug log of a labelled value. */
object ValueLog {
    @JvmStatic
    fun log(prefix: String?, value: Any?, tag: String) {
        // prefix and value are joined as strings; a null shows as "null".
        Log.d(tag, prefix + value)
    }
}
