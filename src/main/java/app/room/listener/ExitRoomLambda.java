package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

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
        Intrinsics.f(roomName, "");

        // 名称非空时退出当前房间
        if (roomName.length() > 0) {
            RoomBaseFragment fragment = this.fragment;
            fragment.getTrtcVoiceRoom().exitRoom(new ExitRoomCallback3(fragment, this.roomId, roomName));
        }

        return Unit.a;
    }

}
