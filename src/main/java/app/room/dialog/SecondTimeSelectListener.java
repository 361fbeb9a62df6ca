/*
 * Handles a time picked in a TimePickerDialog for a PkTimeDialog's second field: it shows the
 * picked text as a toast, writes it into the second time field and closes the picker.
 */
package app.room.dialog;

import jm.Intrinsics;
import app.click.TimePickerDialog;
import sc.ToastUtils;

public final class SecondTimeSelectListener implements TimePickerDialog.TimeSelectCallback {
    public final PkTimeDialog dialog;
    public final TimePickerDialog picker;

    public SecondTimeSelectListener(PkTimeDialog pkTimeDialog, TimePickerDialog timePickerDialog) {
        this.dialog = pkTimeDialog;
        this.picker = timePickerDialog;
    }

    @Override
    public final void onTimeSelected(String text) {
        ToastUtils.showText(text);
        PkTimeDialog pkTimeDialog = this.dialog;
        rh.PkDialogBinding pkDialogBinding = pkTimeDialog.binding;
        // The toast shows first; a null binding then throws the uninitialized-property exception
        // and the picker stays open.
        if (pkDialogBinding != null) {
            pkDialogBinding.secondTimeText.setText(text);
            this.picker.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
