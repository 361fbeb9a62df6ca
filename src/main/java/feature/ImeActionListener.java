/*
 * Handles the done key of the count input the same way its confirm button does: a non-empty count
 * closes the dialog, then goes to the dialog's listener if one is set.
 */
package feature;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.star.cosmo.mine.ui.decoration.NumInputDialog;

/** The keyboard's done key in the count input: the same as its confirm button. */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final NumInputDialog dialog;
    public final EditText input;

    public ImeActionListener(NumInputDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String count = input.getText().toString();
        // Returning false on an empty count leaves the action unhandled, so the dialog stays open.
        if (count.isEmpty()) return false;
        dialog.dismiss();
        if (dialog.listener != null) dialog.listener.invoke(count);
        return true;
    }
}
