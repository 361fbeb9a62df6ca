/*
 * Completes a cancel-use request for a goods list fragment: both outcomes hide the fragment's
 * loading dialog, and a success reloads the list from its first page.
 */
package app.ui.click;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;
import com.star.cosmo.common.ktx.LiveRequestCallback;
import com.star.cosmo.common.ktx.LoadingViewKt;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

/**
 * Handles the reply to cancelling a decoration in a GoodsListFragment.
 */
public final class CancelUseCallback extends LiveRequestCallback<Empty> {

    public final GoodsListFragment owner;

    public CancelUseCallback(GoodsListFragment fragment) {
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
        // Only code 200 counts as success; any other code shows the server's message and leaves
        // the list as it is.
        if (baseResponse.getCode() != 200) {
            ToastUtils.show(baseResponse.getMsg());
            return;
        }
        // The page is reset to 1 before requestGoods, so the reload starts from the top, and
        // loadMoreComplete lets paging resume afterwards. The toast reads "取消使用" (cancel use).
        owner.page = 1;
        owner.adapter.getLoadMoreModule().loadMoreComplete();
        owner.requestGoods();
        ToastUtils.show("取消使用");
    }
}
