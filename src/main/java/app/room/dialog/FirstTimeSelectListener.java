/*
 * Handles a time picked in a TimePickerDialog for a PkTimeDialog: it shows the picked text as a
 * toast, writes it into the dialog's first time field and closes the picker.
 */
package app.room.dialog;

import jm.Intrinsics;
import app.click.TimePickerDialog;
import sc.ToastUtils;

public final class FirstTimeSelectListener implements TimePickerDialog.TimeSelectCallback {
    public final PkTimeDialog dialog;
    public final TimePickerDialog picker;

    public FirstTimeSelectListener(PkTimeDialog pkTimeDialog, TimePickerDialog timePickerDialog) {
        this.dialog = pkTimeDialog;
        this.picker = timePickerDialog;
    }

    @Override
    public final void onTimeSelected(String text) {
        ToastUtils.showText(text);
        PkTimeDialog pkTimeDialog = this.dialog;
        rh.PkDialogBinding pkDialogBinding = pkTimeDialog.binding;
        // The toast has already shown by this point; a null binding, meaning the dialog's view was
        // never created, throws the uninitialized-property exception and the picker is not
        // dismissed.
        if (pkDialogBinding != null) {
            pkDialogBinding.firstTimeText.setText(text);
            this.picker.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
