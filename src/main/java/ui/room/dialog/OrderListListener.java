package ui.room.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.click.CommonDialog;
import app.util.ToastUtils;

import com.star.cosmo.room.bean.OrderListBean;

import im.l_2;

import java.util.List;

import jm.k_2;

/**
 * One class serves two roles, and owner holds a different object for each: the order-list fragment
 * for item clicks, or a function for the permission result.
 */
public final class OrderListListener implements m6.d_2, fe.a_2 {
    public final Object owner;

    public OrderListListener(Object obj) {
        this.owner = obj;
    }

    public final void a(g6.j_2 baseQuickAdapter, View view, int position) {
        // owner must be an OrderListDialogFragment whenever this is used as the item-click
        // listener.
        OrderListDialogFragment orderListDialogFragment = (OrderListDialogFragment) this.owner;
        k_2.f(orderListDialogFragment, "this$0");
        k_2.f(baseQuickAdapter, "adapter");
        k_2.f(view, "view");
        // position indexes the adapter's current data, so it must match the list the click came
        // from.
        OrderListBean.Order order = (OrderListBean.Order) orderListDialogFragment.adapter.getData().get(position);
        // Status 2 is a completed order, so no confirmation dialog is shown for it.
        if (order.getStatus() == 2) {
            ToastUtils.a("订单已完成");
            return;
        }
        ConfirmOrderCallback confirmOrderCallback = new ConfirmOrderCallback(order, orderListDialogFragment);
        Integer type = 1;
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.content = "是否完结此派单？";
        commonDialog.positiveText = "确认";
        commonDialog.negativeText = "取消";
        commonDialog.type = type;
        commonDialog.callback = confirmOrderCallback;
        // The fragment keeps the dialog so that DismissAndReloadAction can dismiss it later.
        orderListDialogFragment.commonDialog = commonDialog;
        FragmentManager parentFragmentManager = orderListDialogFragment.getParentFragmentManager();
        Fragment shownDialog = orderListDialogFragment.commonDialog;
        if (shownDialog == null) {
            k_2.m("commonDialog");
            throw null;
        }
        commonDialog.show(parentFragmentManager, shownDialog.getTag());
    }

    public final void onResult(boolean granted, List list, List list2) {
        // For the permission result, owner is an optional function, and null means nothing is
        // called on success.
        l_2 function1 = (l_2) this.owner;
        com.blankj.utilcode.util.c_2.e(granted, list, list2);
        if (!granted) {
            ToastUtils.e("请授予麦克风权限");
        } else if (function1 != null) {
            function1.invoke("success");
        }
    }
}
