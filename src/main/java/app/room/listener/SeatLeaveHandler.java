/*
 * Handles the same two actions as SeatActionHandler, checked in the other order. "leave_seat"
 * calls leaveSeat on the party room fragment's voice room, "open_mic" toggles the microphone, and
 * any other string has no effect.
 */
package app.room.listener;

import app.gift.RoomManager;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeatLeaveHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PartyRoomFragment $roomFragment;

    public SeatLeaveHandler(PartyRoomFragment roomFragment, int unused) {
        super(1);
        this.$roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(String str) {
        String leaveSeat = "leave_seat";
        Intrinsics.checkNotNullParameter(str, "str");
        // The two checks are separate ifs, but a string equals at most one literal, so at most one
        // action runs per call.
        if (Intrinsics.areEqual(str, leaveSeat)) {
            // The result code and message are dropped by the empty lambda.
            this.$roomFragment.getTrtcVoiceRoom().leaveSeat((code, msg) -> {
            });
        }
        if (Intrinsics.areEqual(str, "open_mic")) {
            RoomManager.Companion.getInstance().toggleMicrophone();
        }
        return Unit.INSTANCE;
    }
}
