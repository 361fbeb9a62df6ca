package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.room.dialog.MicSelectDialog;

/**
 * A dialog's row (R8 merged these click lambdas into one class; kind picks the body): 3 hands
 * choice 3 of MicSelectDialog to its callback, then closes the sheet.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;

    public DialogClickListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing; kind 3 needs dialog to be a MicSelectDialog.
        if (kind == 3) {
            MicSelectDialog micSelectDialog = (MicSelectDialog) dialog;
            if (micSelectDialog.onSelected != null) {
                micSelectDialog.onSelected.invoke(3);
            }
            // Dismissed even when no callback is set.
            micSelectDialog.dismiss();
        }
    }
}
