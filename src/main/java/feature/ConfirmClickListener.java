package feature;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.star.cosmo.mine.ui.decoration.NumInputDialog;

/** The count input's confirm button: hands the typed count to the dialog's listener and closes it. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final EditText input;
    public final TextView confirm;
    public final NumInputDialog dialog;

    public ConfirmClickListener(EditText input, TextView confirm, NumInputDialog dialog) {
        this.input = input;
        this.confirm = confirm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String count = input.getText().toString();
        // Empty input leaves the dialog open and calls nothing. The text is passed on as typed and
        // is not checked as a number.
        if (count.isEmpty()) return;
        dialog.dismiss();
        if (dialog.listener != null) dialog.listener.invoke(count);
    }
}
