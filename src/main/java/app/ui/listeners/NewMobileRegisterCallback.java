/*
 * Handles the reply to binding a new mobile number, launched from ActivityClickHandler: the
 * loading view is hidden in every outcome, a 200 code calls onVerifySuccess, and a failure or any
 * other code shows a toast.
 */
package app.ui.listeners;

import com.cosmo.account.ui.account.NewMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import app.account.bean.AccountData;
import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NewMobileRegisterCallback extends LiveRequestCallback<AccountData> {
    private final NewMobileActivity activity;

    public NewMobileRegisterCallback(NewMobileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The base failure handling runs first, then the loading view is hidden and a fixed
        // network error toast is shown.
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        ToastUtils.show("网络异常");
    }

    @Override
    public void onSuccessful(BaseResponse<AccountData> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        if (msg.getCode() == 200) {
            activity.onVerifySuccess();
        } else {
            ToastUtils.show(msg.getMsg());
        }
    }
}
