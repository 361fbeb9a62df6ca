/*
 * Handles the reply to a code-send request on the new-mobile screen: any outcome hides the loading
 * view, a failure or non-200 code shows a toast, and a 200 code locks the send button and starts a
 * 60-second SmsCountDownTimer that unlocks it.
 */
package app.ui.listeners;

import com.cosmo.account.ui.account.NewMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NewMobileCallback extends LiveRequestCallback<String> {
    private final NewMobileActivity activity;

    public NewMobileCallback(NewMobileActivity activity) {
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
    public void onSuccessful(BaseResponse<String> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        if (msg.getCode() != 200) {
            ToastUtils.show(msg.getMsg());
        } else {
            activity.getBinding().sendCodeButton.setEnabled(false);
            // The timer is kept on the activity so it stays reachable after this callback returns;
            // its onFinish re-enables the button.
            activity.countDownTimer = new SmsCountDownTimer(activity);
            activity.countDownTimer.start();
        }
    }
}
