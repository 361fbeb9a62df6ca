/*
 * One click handler whose behaviour is picked by the action code given at construction. The stored
 * target is cast on each click to the type that code expects, so a mismatched pairing fails with
 * ClassCastException only when clicked. Code 0 dismisses a raffle result dialog, 1 sends the
 * blacklist screen back, 2 selects the amount "120", and any other code reports 5 to a selection
 * dialog's callback and dismisses it.
 */
package app.ui.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.star.cosmo.mine.ui.settings.BlackListActivity;

import app.room.dialog.AmountSelectDialog;
import app.room.dialog.SelectionDialogFragment;
import kotlin.jvm.functions.Function1;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                RaffleResultDialog raffleResultDialog = (RaffleResultDialog) obj;
                raffleResultDialog.dismiss();
                return;
            case 1:
                ComponentActivity activity = (BlackListActivity) obj;
                activity.onBackPressed();
                return;
            case 2:
                AmountSelectDialog amountSelectDialog = (AmountSelectDialog) obj;
                amountSelectDialog.select("120");
                return;
            // Any code other than 0 to 2 lands here, negative ones included; the callback is
            // optional, but the dialog is dismissed either way.
            default:
                SelectionDialogFragment selectionDialog = (SelectionDialogFragment) obj;
                Function1 callback = selectionDialog.selectCallback;
                if (callback != null) {
                    callback.invoke(5);
                }
                selectionDialog.dismiss();
                return;
        }
    }
}
