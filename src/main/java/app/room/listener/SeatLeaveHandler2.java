/*
 * Handles the same actions for RoomBaseFragment. "leave_seat" leaves the TRTC seat and hands the
 * result to a ResetSeatStateCallback, "open_mic" toggles the microphone through RoomManager, and
 * other strings are ignored.
 */
package app.room.listener;

import app.gift.RoomManager;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeatLeaveHandler2 extends Lambda<Unit> implements Function1<String, Unit> {
    public final RoomBaseFragment roomFragment;

    public SeatLeaveHandler2(RoomBaseFragment roomFragment, int unused) {
        super(1);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        if (Intrinsics.areEqual(str, "leave_seat")) {
            // The leave result goes to a callback object rather than an empty lambda.
            this.roomFragment.getTrtcVoiceRoom().leaveSeat(new ResetSeatStateCallback());
        }
        if (Intrinsics.areEqual(str, "open_mic")) {
            RoomManager.Companion.getInstance().toggleMicrophone();
        }
        return Unit.INSTANCE;
    }
}
