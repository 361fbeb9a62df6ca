/*
 * Function0 that reloads the wrapped order list fragment from page 1 and returns Unit;
 * NewOrderDialogFragment takes one as its callback.
 */
package ui.room.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ReloadCallback extends Lambda implements Function0 {
    public final OrderListDialogFragment fragment;

    public ReloadCallback(OrderListDialogFragment orderListDialogFragment) {
        super(0);
        this.fragment = orderListDialogFragment;
    }

    public final Object invoke() {
        this.fragment.reloadOrders();
        return Unit.INSTANCE;
    }
}
