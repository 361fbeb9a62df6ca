/*
 * Runnable that asks for the seat list again when the party room's seat adapter has no items. It
 * logs an error and calls getSeatInfoList for the fragment's room id, with SeatListEmptyCallback
 * receiving the answer; with one or more items it does nothing.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SeatListChecker implements Runnable {
    public final PartyRoomFragment roomFragment;

    public SeatListChecker(PartyRoomFragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public final void run() {
        String seatListEmpty = "seat list is empty";
        PartyRoomFragment roomFragment = this.roomFragment;
        Intrinsics.checkNotNullParameter(roomFragment, "");
        if (roomFragment.seatAdapter.getItemCount() <= 0) {
            LogUtils.e(seatListEmpty);
            // The room id is sent as its decimal string, e.g. 42 becomes "42".
            roomFragment.getTrtcVoiceRoom().getSeatInfoList(String.valueOf(roomFragment.getRoomId()), new SeatListEmptyCallback());
        }
    }
}
