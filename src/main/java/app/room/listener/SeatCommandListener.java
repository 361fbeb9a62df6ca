/*
 * Dispatches string commands from a seat menu. "leave_seat" leaves the voice room seat with a
 * LeaveSeatCallback, and "open_mic" toggles the microphone through RoomManager. Any other string
 * does nothing.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.gift.RoomManager;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

public final class SeatCommandListener extends Lambda implements Function1<String, Unit> {

    public final RoomBaseFragment2 fragment;

    public SeatCommandListener(RoomBaseFragment2 fragment, int i) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.f(str2, "str");
        if (Intrinsics.a(str2, "leave_seat")) {
            int currentSeatIndex = RoomBaseFragment2.DEFAULT_INDEX;
            fragment.getTrtcVoiceRoom().leaveSeat(new LeaveSeatCallback());
        }
        // This is checked separately rather than as else-if, but one string can match at most one
        // of the two literals.
        if (Intrinsics.a(str2, "open_mic")) {
            RoomManager.holder.getInstance().toggleMicrophone();
        }
        return Unit.a;
    }
}
