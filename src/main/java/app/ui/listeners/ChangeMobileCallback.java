/*
 * Handles the reply to the change-mobile code check: both outcomes hide the loading view, a server
 * code of 200 moves the activity on through onVerifySuccess, and any other code or a thrown error
 * shows a toast.
 */
package app.ui.listeners;

import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMobileCallback extends LiveRequestCallback<String> {
    private final ChangeMobileActivity activity;

    public ChangeMobileCallback(ChangeMobileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The base class handling runs before the loading view is hidden and the network error
        // toast is shown.
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        ToastUtils.show("网络异常");
    }

    @Override
    public void onSuccessful(BaseResponse<String> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        if (msg.getCode() == 200) {
            activity.onVerifySuccess();
        } else {
            ToastUtils.show(msg.getMsg());
        }
    }
}
