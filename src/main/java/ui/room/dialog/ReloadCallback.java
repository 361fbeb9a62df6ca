package ui.room.dialog;

import jm.l_2;

import vl.p_2;

/**
 * Zero-argument function that reloads the order list; it is passed as the new-order dialog's
 * callback.
 */
public final class ReloadCallback extends l_2 implements im.a_2 {
    public final OrderListDialogFragment fragment;

    public ReloadCallback(OrderListDialogFragment orderListDialogFragment) {
        super(0);
        this.fragment = orderListDialogFragment;
    }

    public final Object invoke() {
        this.fragment.reloadOrders();
        return p_2.a;
    }
}
