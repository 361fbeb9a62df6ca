/*
 * Routes a click to one of several fragments by its fixed action code, casting the fragment on
 * each click to the type that code expects. Code 0 dismisses a raffle result dialog, 1 selects the
 * amount "300", 2 reports 7 to a selection dialog's callback then dismisses it, and any other code
 * has the room host submit a RoomCallback built around itself.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.room.dialog.AmountSelectDialog;
import app.room.dialog.SelectionDialogFragment;
import kotlin.jvm.functions.Function1;
import room.RoomCallback;
import room.RoomHost;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                RaffleResultDialog raffleResultDialog = (RaffleResultDialog) fragment;
                raffleResultDialog.dismiss();
                return;
            case 1:
                AmountSelectDialog amountSelectDialog = (AmountSelectDialog) fragment;
                amountSelectDialog.select("300");
                return;
            case 2:
                SelectionDialogFragment selectionDialog = (SelectionDialogFragment) fragment;
                Function1 callback = selectionDialog.selectCallback;
                // The callback may be unset; the dialog still closes.
                if (callback != null) {
                    callback.invoke(7);
                }
                selectionDialog.dismiss();
                return;
            default:
                RoomHost host = (RoomHost) fragment;
                host.submit(new RoomCallback(host));
                return;
        }
    }
}
