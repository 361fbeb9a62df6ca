/*
 * Run on the main thread after a 401 or 403 response: it logs the user out and passes the top
 * activity to Navigator.openHome. It does nothing if there is no activity or if that activity's
 * class name contains "SplashActivity".
 */
package app.network2;

import android.app.Activity;

import app.navigation.Navigator;
import app.userdata.UserInfoManager;

import kotlin.text.StringsKt;

public final class SplashRedirectTask implements Runnable {

    @Override
    public final void run() {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity != null) {
            String active = activity.getComponentName().getClassName();
            // 不在启动页时退出登录并跳转
            if (StringsKt.contains(active, "SplashActivity", false)) return;
            UserInfoManager.Companion.getInstance().logout();
            Navigator.openHome(activity);
        }
    }


}
