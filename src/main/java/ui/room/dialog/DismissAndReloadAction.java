package ui.room.dialog;

import androidx.fragment.app.DialogFragment;

import jm.k_2;
import jm.l_2;

import vl.p_2;

/**
 * Closes the confirm dialog, then reloads the orders.
 */
public final class DismissAndReloadAction extends l_2 implements im.a_2 {
    public final OrderListDialogFragment fragment;

    public DismissAndReloadAction(OrderListDialogFragment orderListDialogFragment) {
        super(0);
        this.fragment = orderListDialogFragment;
    }

    public final Object invoke() {
        OrderListDialogFragment orderListDialogFragment = this.fragment;
        // commonDialog is set before the confirm dialog is shown, so it being null here throws.
        DialogFragment dialog = orderListDialogFragment.commonDialog;
        if (dialog != null) {
            dialog.dismiss();
            orderListDialogFragment.reloadOrders();
            return p_2.a;
        }
        k_2.m("commonDialog");
        throw null;
    }
}
