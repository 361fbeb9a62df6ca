/*
 * Maps an action string from the party room to one operation. "open_mic" toggles the microphone
 * through RoomManager, "leave_seat" leaves the TRTC seat, and any other string does nothing.
 */
package app.room.listener;

import app.gift.RoomManager;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeatActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PartyRoomFragment $roomFragment;

    public SeatActionHandler(PartyRoomFragment roomFragment) {
        super(1);
        this.$roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        if (Intrinsics.areEqual(str, "open_mic")) {
            RoomManager.Companion.getInstance().toggleMicrophone();
        }
        if (Intrinsics.areEqual(str, "leave_seat")) {
            // The callback body is empty, so neither the result code nor the message is used.
            this.$roomFragment.getTrtcVoiceRoom().leaveSeat((code, msg) -> {
            });
        }
        return Unit.INSTANCE;
    }
}
