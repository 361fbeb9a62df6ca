package ui.room.dialog;

import androidx.lifecycle.d0_2;

import app.click.CommonDialog;

import com.star.cosmo.room.bean.OrderListBean;

/**
 * Handles the confirm dialog for finishing one order.
 */
public final class ConfirmOrderCallback implements CommonDialog.Callback {
    public final OrderListBean.Order order;
    public final OrderListDialogFragment fragment;

    public ConfirmOrderCallback(OrderListBean.Order order2, OrderListDialogFragment orderListDialogFragment) {
        this.order = order2;
        this.fragment = orderListDialogFragment;
    }

    public final void negativeClick() {
        // Cancel closes the order-list sheet itself, not just the confirm dialog.
        this.fragment.dismiss();
    }

    public final void positiveClick() {
        String orderId = this.order.getOrder_id();
        OrderListDialogFragment orderListDialogFragment = this.fragment;
        DismissAndReloadAction dismissAndReloadAction = new DismissAndReloadAction(orderListDialogFragment);
        // After the finish request, dismissAndReloadAction closes the confirm dialog and refreshes
        // the list.
        androidx.lifecycle.k_2.g(d0_2.e(orderListDialogFragment), null, 0, new FinishOrderAction(orderListDialogFragment, orderId, dismissAndReloadAction, null), 3);
    }
}
