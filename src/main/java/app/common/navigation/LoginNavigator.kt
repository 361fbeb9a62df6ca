package app.common.navigation

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/** Leaves for the login screen, closing every screen before it. */
object LoginNavigator {
    @JvmStatic
    fun toLogin(context: Context) {
        // CLEAR_TASK only takes effect with NEW_TASK; together they leave login as the task's only
        // screen.
        ARouter.getInstance().build("/module_account/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(context)
    }
}
