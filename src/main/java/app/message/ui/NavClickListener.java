/*
 * Kind-switched click listener. Kinds 0 and 1 go back from the global message and wallet password
 * screens, and kind 2 picks the first preset text. Any other kind opens EditBgRoomDialog for the
 * room held by RoomConfigDialog and then dismisses that dialog.
 */
package app.message.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.mine.ui.settings.SetWalletPasswordActivity;
import com.star.cosmo.room.bean.RoomInfoBean;

import roombinding.DialogPresetTextBinding;
import roomdialog.PresetTextDialog;
import app.room.dialog.RoomConfigDialog;
import app.room.dialog.EditBgRoomDialog;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavClickListener(Object o, int i) {
        this.kind = i;
        this.owner = o;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GlobalMessageActivity activity = (GlobalMessageActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 1: {
                ComponentActivity activity = (SetWalletPasswordActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 2: {
                PresetTextDialog dialog = (PresetTextDialog) owner;
                DialogPresetTextBinding binding = dialog.binding;
                // The text is read at click time, so whatever tvPresetFirst currently shows is the
                // one chosen.
                dialog.onTextSelected(binding.tvPresetFirst.getText().toString());
                return;
            }
            default: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                RoomInfoBean roomInfo = dialog.roomInfo;
                // RoomTitleDialog, the background entry's dialog, is EditBgRoomDialog.
                EditBgRoomDialog titleDialog = new EditBgRoomDialog(roomInfo);
                // Opened on the parent fragment manager before dismissing, so it does not live
                // inside the dialog that closes.
                titleDialog.show(dialog.getParentFragmentManager(), titleDialog.getTag());
                dialog.dismiss();
            }
        }
    }
}
