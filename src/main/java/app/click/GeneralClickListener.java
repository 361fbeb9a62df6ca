package app.click;

import android.content.Intent;
import android.view.View;

import com.star.cosmo.room.ui.music.MusicRoomActivity;

import app.room.dialog.RoomConfigDialog;

/**
 * Click listener shared by several screens, one kind each (R8 merged them). Kind 4: the room
 * settings sheet's music entry opens the room's music and closes the sheet.
 */
public final class GeneralClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public GeneralClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 4 is handled; a listener built with any other kind throws, and only when it is
        // tapped.
        switch (kind) {
            case 4: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                // Started before dismiss, while the sheet is still attached; requireContext throws
                // once it is detached.
                dialog.startActivity(new Intent(dialog.requireContext(), MusicRoomActivity.class));
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
    }
}
