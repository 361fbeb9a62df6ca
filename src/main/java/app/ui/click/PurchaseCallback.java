/*
 * Completes a purchase request for the decoration activity: both the failure and success paths
 * hide the loading dialog, and a success only shows a toast without reloading anything.
 */
package app.ui.click;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

public final class PurchaseCallback extends LiveRequestCallback<Empty> {

    public final DecorationActivity activity;

    public PurchaseCallback(DecorationActivity decorationActivity) {
        super(decorationActivity);
        this.activity = decorationActivity;
    }

    @Override
    public final void onFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        // The base failure handling runs before the dialog is hidden.
        super.onFailure(th);
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
    }

    @Override
    public final void onSuccessful(BaseResponse<Empty> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        LoadingViewKt.toggleVisibility(this.activity.getLoadingDialog(), false);
        // Code 200 is the only success; any other code shows the server's message. On success the
        // toast reads "购买成功" (purchase succeeded).
        if (baseResponse.getCode() != 200) {
            ToastUtils.show(baseResponse.getMsg());
            return;
        }
        ToastUtils.show("购买成功");
    }
}
