package app.room.dialog;

import android.view.View;

/**
 * The room settings sheet's PK entry. In PK mode (captured when the sheet was built) it asks to
 * switch back to party mode (PkModelSwitchDialog, the sheet's roomDialog); otherwise it opens the PK time dialog, whose two durations start PK.
 */
public final class PkModeClickListener implements View.OnClickListener {
    public final boolean pkMode;
    public final RoomConfigDialog dialog;

    public PkModeClickListener(boolean pkMode, RoomConfigDialog dialog) {
        this.pkMode = pkMode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // pkMode is the value captured at construction. A click does not reread the room's mode.
        if (pkMode) {
            PkModelSwitchDialog confirm = new PkModelSwitchDialog(dialog.roomInfo, new SwitchModeLambda(dialog));
            dialog.roomDialog = confirm;
            // Shown on the parent manager, so the confirm is not a child of the settings sheet.
            confirm.show(dialog.getParentFragmentManager(), confirm.getTag());
        } else {
            PkTimeDialog timeDialog = new PkTimeDialog();
            // The callback is set before show, so it is in place before any duration can be
            // picked.
            timeDialog.onTimeSelected = new PkModeSelectLambda(dialog, timeDialog);
            timeDialog.show(dialog.getParentFragmentManager(), timeDialog.getTag());
        }
    }
}
