package room.create;

import android.app.Activity;
import android.view.View;

/**
 * Click listener shared by several screens, one kind each (R8 merged them). Kind 1: the capsule
 * purchase sheet's confirm buys the count typed, as its submit does. Kind 2: the room
 * settings sheet's relation entry opens the seat relation sheet; kind 3: back on the web screen
 * closes it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // Hands the tap to the sheet's kind 1 listener, so confirm and submit buy the
                // count the same way.
                new app.ui.click.DialogClickListener((app.room.dialog.CapsuleToysPurchaseCoinDialog) owner, 1).onClick(view);
                return;
            case 2: {
                app.room.dialog.RoomConfigDialog dialog = (app.room.dialog.RoomConfigDialog) owner;
                app.room.dialog.MicRelationDialog relationDialog = new app.room.dialog.MicRelationDialog(dialog.roomInfo);
                // Shown on the parent manager because this sheet is dismissed next, and the
                // relation sheet must outlive it.
                relationDialog.show(dialog.getParentFragmentManager(), relationDialog.getTag());
                dialog.dismiss();
                return;
            }
            case 3:
                ((Activity) owner).finish();
                return;
            default:
                throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
    }
}
