package pe;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * After a failed IM login the session is gone: opens the login screen as a new task.
 */
public final class LoginFailureHandler {
    /**
     * No instances; the class only holds the static handler.
     */
    private LoginFailureHandler() {
    }

    public static void handle(Context context) {
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK drops the old task, so
        // back cannot return to screens of the lost session.
        ARouter.getInstance().build("/module_account/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
    }
}
