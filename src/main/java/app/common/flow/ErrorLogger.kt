package app.common.flow

import android.util.Log

/** Logs a failed request under a tag. */
object ErrorLogger {
    @JvmStatic
    fun log(e: Throwable, tag: String) {
        // Logged at warning level with the stack trace; nothing is rethrown.
        Log.w(tag, "request failed", e)
    }
}
