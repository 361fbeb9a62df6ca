/*
 * Called with a room name, asks the fragment's voice room to exit and passes it an
 * ExitRoomCallback3 that carries the fragment, the target roomId and that name. An empty name
 * leaves the current room untouched.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 退出房间控制
 */
public final class ExitRoomLambda extends Lambda implements Function1 {
    public final int roomId;
    public final RoomBaseFragment fragment;

    public ExitRoomLambda(RoomBaseFragment fragment, int roomId) {
        super(1);
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object p1) {
        String roomName = (String) p1;
        Intrinsics.checkNotNullParameter(roomName, "");

        // 名称非空时退出当前房间
        if (roomName.length() > 0) {
            RoomBaseFragment fragment = this.fragment;
            fragment.getTrtcVoiceRoom().exitRoom(new ExitRoomCallback3(fragment, this.roomId, roomName));
        }

        return Unit.INSTANCE;
    }

}
