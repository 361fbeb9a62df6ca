package app.crash

import android.app.Activity
import android.content.Intent
import android.util.Log

/** After an uncaught exception: starts the app again from its launcher screen in a new task. */
object CrashHelper {

    @JvmStatic
    fun handle(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // With no launcher screen there is nothing to restart, and the crash is only logged.
        if (intent == null) {
            Log.e("CrashHelper", "no launcher screen to restart")
            return
        }
        // CLEAR_TASK with NEW_TASK drops the crashed task's screens, so the app starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
