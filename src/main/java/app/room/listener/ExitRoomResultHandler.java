/*
 * RoomJoinHelper.requestJoin receives this function from NavigateToRoomHandler. When it gets a
 * non-empty name, it leaves the TRTC voice room and passes the rest of the switch to
 * ExitRoomCallback2.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitRoomResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PartyRoomFragment roomFragment;
    public final int roomId;

    public ExitRoomResultHandler(PartyRoomFragment roomFragment, int roomId) {
        super(1);
        this.roomFragment = roomFragment;
        this.roomId = roomId;
    }

    @Override
    public final Unit invoke(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        // An empty name stops here: the room is not left and no callback is created.
        if (name.length() > 0) {
            PartyRoomFragment roomFragment = this.roomFragment;
            roomFragment.getTrtcVoiceRoom().exitRoom(new ExitRoomCallback2(roomFragment, roomId, name));
        }
        return Unit.INSTANCE;
    }
}
