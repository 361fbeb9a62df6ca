package room.rank;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.room.dialog.GameObtainDialog;
import app.room.listener.RoomSeatFragment;

/**
 * A click shared by several screens, the kind telling which: 1 is GameObtainDialog's button, which
 * closes it; 3 is the order room's charm button (RoomSeatFragment), which opens the room's ranks
 * (its charm rank among them).
 */
public final class GameObtainClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public GameObtainClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A kind other than 1 or 3 does nothing. The target's type must match its kind, or the
        // cast throws.
        if (kind == 1) {
            ((GameObtainDialog) target).dismiss();
        } else if (kind == 3) {
            RoomSeatFragment room = (RoomSeatFragment) target;
            // The room's id goes along under extraRoomId.
            ARouter.getInstance().build("/module_room/VoiceRoomRankActivity").withInt("extraRoomId", room.getRoomId()).navigation();
        }
    }
}
