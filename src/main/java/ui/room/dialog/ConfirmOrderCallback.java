/*
 * Handles the two buttons of the confirm dialog for one order. Cancel dismisses the order list
 * fragment. Confirm starts FinishOrderAction in that fragment's lifecycle scope, handing it the
 * order id and a DismissAndReloadAction.
 */
package ui.room.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.click.CommonDialog;

import com.star.cosmo.room.bean.OrderListBean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmOrderCallback implements CommonDialog.ClickListener {
    public final OrderListBean.Order order;
    public final OrderListDialogFragment fragment;

    public ConfirmOrderCallback(OrderListBean.Order order2, OrderListDialogFragment orderListDialogFragment) {
        this.order = order2;
        this.fragment = orderListDialogFragment;
    }

    public final void negativeClick() {
        // This dismisses the list fragment itself, not the confirm dialog held in its commonDialog
        // field.
        this.fragment.dismiss();
    }

    public final void positiveClick() {
        String orderId = this.order.getOrder_id();
        OrderListDialogFragment orderListDialogFragment = this.fragment;
        DismissAndReloadAction dismissAndReloadAction = new DismissAndReloadAction(orderListDialogFragment);
        // Launching in the fragment's lifecycle scope cancels the work if that fragment is
        // destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(orderListDialogFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinishOrderAction(orderListDialogFragment, orderId, dismissAndReloadAction, null));
    }
}
