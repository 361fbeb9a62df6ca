/*
 * Does the same for RoomBaseFragment2 and also carries a seat index. A non-empty name triggers
 * exitRoom on the fragment's TRTC voice room, with an ExitRoomCallbackM that holds the fragment,
 * roomId, seatIndex and that name.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitRoomResultHandlerM extends Lambda<Unit> implements Function1<String, Unit> {
    public final RoomBaseFragment2 roomFragment;
    public final int roomId;
    public final int seatIndex;

    public ExitRoomResultHandlerM(RoomBaseFragment2 roomFragment, int roomId, int seatIndex) {
        super(1);
        this.roomFragment = roomFragment;
        this.roomId = roomId;
        this.seatIndex = seatIndex;
    }

    @Override
    public final Unit invoke(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        // For an empty name nothing is exited and Unit is returned at once.
        if (name.length() > 0) {
            RoomBaseFragment2 roomFragment = this.roomFragment;
            roomFragment.getTrtcVoiceRoom().exitRoom(new ExitRoomCallbackM(roomFragment, roomId, seatIndex, name));
        }
        return Unit.INSTANCE;
    }
}
