/*
 * With code 200 it shows a success toast and sets activity.blacklisted to false. Any other code
 * toasts the server's message and leaves the flag alone. A failed request first goes through the
 * base class's handling, then hides the loading view and toasts a network error.
 */
package app.user;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.mine.bean.Empty;

import toast.ToastUtils;

/**
 * Handles the unblock response (the name is the one MoreMenuCallback uses) and hides the loading
 * view in every outcome.
 */
public final class GamePurchaseCoinDialog extends LiveRequestCallback<Empty> {
    /**
     * Kept to reach the page's loading view and its blacklisted flag.
     */
    public final PersonalHomePageActivity activity;

    public GamePurchaseCoinDialog(PersonalHomePageActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccessful(BaseResponse<Empty> msg) {
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        // For a non-200 reply blacklisted keeps its value.
        if (msg.getCode() != 200) {
            ToastUtils.showShort(msg.getMsg());
            return;
        }
        ToastUtils.showShort("解除拉黑成功");
        // Later reads of the flag see the user as no longer blacklisted.
        activity.blacklisted = Boolean.FALSE;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The base class's failure handling runs before the loading view is hidden.
        super.onFailure(throwable);
        LoadingViewKt.toggleVisibility(activity.getLoadingView(), false);
        ToastUtils.showShort("网络异常");
    }
}
