/*
 * Handles the account logoff reply: the loading view is hidden on every outcome, a network error
 * or non-200 code shows a toast, and a 200 code confirms the logoff, clears the stored user data
 * and sends the user to the login screen.
 */
package app.ui.listeners;

import com.cosmo.account.ui.account.LogoffAccountActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.bean.AccountData;
import app.common.navigation.LoginNavigator;
import toast.ToastUtils;
import app.userdata.UserInfoManager;
import kotlin.jvm.internal.Intrinsics;

public final class LogoffCallback extends LiveRequestCallback<AccountData> {
    private final LogoffAccountActivity activity;

    public LogoffCallback(LogoffAccountActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        ToastUtils.show("网络异常");
    }

    @Override
    public void onSuccessful(BaseResponse<AccountData> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        if (msg.getCode() == 200) {
            ToastUtils.show("您的账号已注销");
            // Order matters here: the user manager is cleared before LoginNavigator opens the
            // login screen.
            UserInfoManager.Companion.getInstance().clear();
            LoginNavigator.toLogin(activity);
        } else {
            ToastUtils.show(msg.getMsg());
        }
    }
}
