package bj

import app.userdata.ImLoginManager
import app.userdata.UserInfoManager
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBlackListData
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.splash.ui.SplashActivity
import pe.LoginFailureHandler
import toast.ToastUtils

/**
 * The platform's block-list check of the logged-in user at start: a blocked account is logged out
 * and sent to login with the reason shown; any other goes on to log into IM, whose outcome the
 * splash screen waits for.
 */
class ConfigCallback(private val activity: SplashActivity) : LiveRequestCallback<UserBlackListData>(activity) {
    override fun onSuccessful(response: BaseResponse<UserBlackListData>) {
        val data = response.data
        // Blocked only with code 200, data present and is_black equal to 1; any other reply goes
        // on to IM login.
        if (response.code == 200 && data != null && data.is_black == 1) {
            // The server's reason when given, else a fixed fallback.
            ToastUtils.show(data.reason ?: "账号已被封禁")
            UserInfoManager.instance.logout()
            LoginFailureHandler.handle(activity)
            // Finished so that back from login cannot return here.
            activity.finish()
        } else {
            ImLoginManager.login(activity, UserInfoManager.instance.loginUserInfo)
        }
    }
}
