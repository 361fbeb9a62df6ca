/*
 * Click handler for a confirm dialog opened from RoomConfigDialog. The positive button calls the
 * dialog's onNameSelected callback with an empty string, and the negative button dismisses its
 * timePicker fragment. Each action is skipped when its target field is null.
 */
package app.room.dialog;

import androidx.fragment.app.DialogFragment;

import app.click.CommonDialog;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogListener implements CommonDialog.ClickListener {
    public final RoomConfigDialog $this_run;

    public ConfirmDialogListener(RoomConfigDialog roomConfigDialog) {
        this.$this_run = roomConfigDialog;
    }

    @Override
    public final void positiveClick() {
        Function1 function1 = this.$this_run.onNameSelected;
        if (function1 != null) {
            function1.invoke("");
        }
    }

    @Override
    public final void negativeClick() {
        DialogFragment timePicker = this.$this_run.timePicker;
        if (timePicker != null) {
            timePicker.dismiss();
        }
    }
}
