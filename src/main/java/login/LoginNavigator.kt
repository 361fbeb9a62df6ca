/*
 * Starts the login screen through its ARouter path.
 */
package login

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the login screen. */
object LoginNavigator {
    /**
     * Lets Java callers reach toLogin as a plain static method.
     */
    @JvmStatic
    fun toLogin(activity: Activity?) {
        ARouter.getInstance().build("/module_account/LoginActivity").navigation(activity)
    }
}
