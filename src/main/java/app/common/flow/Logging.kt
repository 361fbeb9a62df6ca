package app.common.flow

import android.util.Log

/** Logs a failed request. */
fun logError(error: Throwable, tag: String) {
    // Logged at error level, while ErrorLogger.log uses warning level.
    Log.e(tag, "request failed", error)
}
