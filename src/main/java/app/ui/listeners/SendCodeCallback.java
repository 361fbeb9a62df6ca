/*
 * Handles the code-send reply for ChangeMobileSendCodeAction: the loading view is hidden either
 * way, a network error or non-200 code shows a toast, and a 200 code disables the send button and
 * starts a new SmsCountDownTimer.
 */
package app.ui.listeners;

import com.cosmo.account.ui.account.ChangeMobileActivity;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;

import toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SendCodeCallback extends LiveRequestCallback<String> {
    private final ChangeMobileActivity activity;

    public SendCodeCallback(ChangeMobileActivity activity) {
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
        // The button stays disabled until the timer's onFinish turns it back on, so it cannot be
        // clicked again during the 60 seconds.
        if (msg.getCode() != 200) {
            ToastUtils.show(msg.getMsg());
        } else {
            activity.getBinding().sendCodeButton.setEnabled(false);
            activity.countDownTimer = new SmsCountDownTimer(activity);
            activity.countDownTimer.start();
        }
    }
}
