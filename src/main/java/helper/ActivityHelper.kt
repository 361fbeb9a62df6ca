package helper

import android.app.Activity
import android.view.WindowManager

/** Sets up a web screen's window: the page shrinks above the soft keyboard instead of hiding under it. */
object ActivityHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        // Resize instead of pan, so the page's fields stay above the keyboard.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
