/*
 * One listener class serves two callbacks, and each casts the stored owner to what it needs. As an
 * item click listener the owner must be the order list fragment; as a permission result callback
 * it must be a Function1. A row click either turns away an order with status 2 or builds and shows
 * a confirm dialog wired to a ConfirmOrderCallback.
 */
package ui.room.dialog;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.permissionx.guolindev.callback.RequestCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.click.CommonDialog;
import toast.ToastUtils;

import com.star.cosmo.room.bean.OrderListBean;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListListener implements OnItemClickListener, RequestCallback {
    public final Object owner;

    public OrderListListener(Object obj) {
        this.owner = obj;
    }

    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        OrderListDialogFragment orderListDialogFragment = (OrderListDialogFragment) this.owner;
        Intrinsics.checkNotNullParameter(orderListDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // position indexes the adapter's data list directly, so it must fall within the loaded
        // rows.
        OrderListBean.Order order = (OrderListBean.Order) orderListDialogFragment.adapter.getData().get(position);
        // Status 2 shows only a toast that the order is complete. Any other status opens the
        // confirm dialog.
        if (order.getStatus() == 2) {
            ToastUtils.show("订单已完成");
            return;
        }
        ConfirmOrderCallback confirmOrderCallback = new ConfirmOrderCallback(order, orderListDialogFragment);
        Integer type = 1;
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.content = "是否完结此派单？";
        commonDialog.confirmText = "确认";
        commonDialog.cancelText = "取消";
        commonDialog.style = type;
        commonDialog.setListener(confirmOrderCallback);
        // Stored on the fragment so DismissAndReloadAction can close this same dialog later.
        orderListDialogFragment.commonDialog = commonDialog;
        FragmentManager parentFragmentManager = orderListDialogFragment.getParentFragmentManager();
        Fragment shownDialog = orderListDialogFragment.commonDialog;
        if (shownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonDialog");
            throw null;
        }
        // The dialog is shown through the list fragment's parent fragment manager, with the
        // dialog's own current tag passed as the tag.
        commonDialog.show(parentFragmentManager, shownDialog.getTag());
    }

    public final void onResult(boolean granted, List list, List list2) {
        Function1 function1 = (Function1) this.owner;
        LogUtils.e(granted, list, list2);
        // A denied request shows an error toast asking for microphone permission. A granted one
        // invokes the callback with "success" if one was given, and otherwise does nothing.
        if (!granted) {
            ToastUtils.showError("请授予麦克风权限");
        } else if (function1 != null) {
            function1.invoke("success");
        }
    }
}
