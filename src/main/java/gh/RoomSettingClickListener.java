package gh;

import android.view.View;

import app.room.dialog.RoomConfigDialog;

/**
 * Click listener shared by several screens, one kind each (R8 merged them). Kind 2: the room
 * settings sheet's gift-effect entry tells the host's slot listener and closes the sheet.
 */
public final class RoomSettingClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public RoomSettingClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                // The slot listener is optional; the sheet closes either way, after the listener
                // has run.
                if (dialog.onSlotSelected != null) {
                    dialog.onSlotSelected.invoke(0);
                }
                dialog.dismiss();
                return;
            }
            default:
                // Any kind other than 2 throws only when tapped, not when the listener is built.
                throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
    }
}
