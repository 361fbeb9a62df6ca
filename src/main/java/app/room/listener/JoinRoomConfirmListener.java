/*
 * Receives the string returned by RoomJoinHelper.requestJoin (wired by RoomIdJoinListener) and
 * treats it as the target room's password. When it is non-empty, it leaves the current voice room
 * with an EnterRoomCallback that carries the target room id and the password.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

public final class JoinRoomConfirmListener extends Lambda implements Function1<String, Unit> {

    public final RoomBaseFragment fragment;
    public final int targetRoomId;

    public JoinRoomConfirmListener(RoomBaseFragment roomBaseFragment, int targetRoomId) {
        super(1);
        this.fragment = roomBaseFragment;
        this.targetRoomId = targetRoomId;
    }

    @Override
    public final Unit invoke(String str) {
        String it = str;
        Intrinsics.f(it, "it2");
        // An empty string is ignored and the user stays in the current room.
        if (it.length() > 0) {
            RoomBaseFragment roomBaseFragment = this.fragment;
            roomBaseFragment.getTrtcVoiceRoom().exitRoom(new EnterRoomCallback(roomBaseFragment, this.targetRoomId, it));
        }
        return Unit.a;
    }
}
