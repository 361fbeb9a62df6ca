/*
 * Completes a use request for a goods list fragment: both outcomes hide the loading dialog, and a
 * success reloads the list from its first page.
 */
package app.ui.click;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

/**
 * Handles the reply to using a decoration in a GoodsListFragment.
 */
public final class UseSuccessCallback extends LiveRequestCallback<Empty> {

    public final GoodsListFragment owner;

    public UseSuccessCallback(GoodsListFragment fragment) {
        super(fragment);
        this.owner = fragment;
    }

    @Override
    public final void onFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        // The base failure handling runs first, and the dialog is hidden after it.
        super.onFailure(th);
        LoadingViewKt.toggleVisibility(this.owner.getLoadingDialog(), false);
    }

    @Override
    public final void onSuccessful(BaseResponse<Empty> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        GoodsListFragment owner = this.owner;
        LoadingViewKt.toggleVisibility(owner.getLoadingDialog(), false);
        // Any code other than 200 shows the server's message and leaves the list untouched.
        if (baseResponse.getCode() != 200) {
            ToastUtils.show(baseResponse.getMsg());
            return;
        }
        // The page goes back to 1 before requestGoods, so the reload starts at the top, and
        // loadMoreComplete lets paging resume. The toast reads "使用成功" (used successfully).
        owner.page = 1;
        owner.adapter.getLoadMoreModule().loadMoreComplete();
        owner.requestGoods();
        ToastUtils.show("使用成功");
    }
}
