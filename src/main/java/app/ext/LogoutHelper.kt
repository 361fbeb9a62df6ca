package app.ext

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/** After the user logged out: the login screen in a new task, in place of all open screens. */
object LogoutHelper {
    @JvmStatic
    fun logout(activity: Activity) {
        // CLEAR_TASK takes effect only together with NEW_TASK.
        ARouter.getInstance().build("/module_account/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(activity)
        // Finishes the caller as well.
        activity.finish()
    }
}
