/*
 * Callback handed to FinishOrderAction. When invoked, it closes the confirm dialog stored on the
 * order list fragment, reloads that list from page 1 and returns Unit.
 */
package ui.room.dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DismissAndReloadAction extends Lambda implements Function0 {
    public final OrderListDialogFragment fragment;

    public DismissAndReloadAction(OrderListDialogFragment orderListDialogFragment) {
        super(0);
        this.fragment = orderListDialogFragment;
    }

    public final Object invoke() {
        OrderListDialogFragment orderListDialogFragment = this.fragment;
        DialogFragment dialog = orderListDialogFragment.commonDialog;
        // commonDialog is set only when a row whose status is not 2 is clicked. Invoking this
        // before then throws UninitializedPropertyAccessException.
        if (dialog != null) {
            dialog.dismiss();
            orderListDialogFragment.reloadOrders();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonDialog");
        throw null;
    }
}
