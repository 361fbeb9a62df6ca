/*
 * Dispatches a click to one of several dialog fragments by the action code fixed at construction,
 * casting the stored fragment to the type that code expects. Code 0 dismisses a box description
 * dialog, 1 starts a single capsule purchase in the background, 2 reports "leave_seat" to an owner
 * seat dialog's callback and dismisses it, and any other code hides the soft keyboard of a
 * new-order dialog's input.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;

import app.room.dialog.CapsuleToysPurchaseCoinDialog;
import app.room.dialog.OwnerSeatDialog;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import room.databinding.NewOrderDialogBinding;
import ui.room.dialog.NewOrderDialogFragment;
import com.blankj.utilcode.util.KeyboardUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final DialogFragment dialog;

    public DialogClickListener(DialogFragment dialogFragment, int i) {
        this.action = i;
        this.dialog = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DialogFragment dialogFragment = this.dialog;
        switch (i) {
            case 0:
                DialogFragment boxDescDialog = (BoxDescDialogFragment) dialogFragment;
                boxDescDialog.dismiss();
                return;
            case 1:
                CapsuleToysPurchaseCoinDialog purchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) dialogFragment;
                // The coroutine runs in a new IO scope that has no link to the dialog's lifecycle,
                // so dismissing the dialog does not cancel it, and the click returns at once.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> purchaseCoinDialog.singlePurchase(continuation));
                return;
            case 2:
                OwnerSeatDialog ownerSeatDialog = (OwnerSeatDialog) dialogFragment;
                Function1 callback = ownerSeatDialog.selectCallback;
                if (callback != null) {
                    callback.invoke("leave_seat");
                }
                ownerSeatDialog.dismiss();
                return;
            default:
                NewOrderDialogFragment newOrderDialog = (NewOrderDialogFragment) dialogFragment;
                NewOrderDialogBinding newOrderDialogBinding = newOrderDialog.binding;
                // A null binding throws the Kotlin uninitialized-property exception rather than
                // letting hideSoftInput receive null.
                if (newOrderDialogBinding != null) {
                    KeyboardUtils.hideSoftInput(newOrderDialogBinding.inputView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
