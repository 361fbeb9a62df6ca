/*
 * Receives the string returned through RoomJoinHelper.requestJoin (wired by JoinRoomIdListener)
 * and keeps it as the password. If it is non-empty, it leaves the current voice room with an
 * ExitRoomCallback that carries the current room, the target room and the password on to the next
 * step.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExitRoomConfirmListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final PartyRoomFragment fragment;
    public final int currentRoomId;
    public final int targetRoomId;

    public ExitRoomConfirmListener(PartyRoomFragment partyRoomFragment, int currentRoomId, int targetRoomId) {
        super(1);
        this.fragment = partyRoomFragment;
        this.currentRoomId = currentRoomId;
        this.targetRoomId = targetRoomId;
    }

    @Override
    public final Unit invoke(String it2) {
        String password = it2;

        Intrinsics.checkNotNullParameter(password, "it2");
        // An empty string stops here: no exit is started and the user stays in the current room.
        if (password.length() > 0) {
            PartyRoomFragment parent = this.fragment;
            parent.getTrtcVoiceRoom().exitRoom(new ExitRoomCallback(parent, this.currentRoomId, this.targetRoomId, password));
        }
        return Unit.INSTANCE;
    }
}
