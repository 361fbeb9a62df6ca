/*
 * Runnable that checks the fragment's seat adapter. Only when the adapter has no items does it log
 * that and ask the voice room for the seat info list of the fragment's current room. The
 * logging-only SeatListEmptyCallback receives the result.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

public final class SeatListLoader implements Runnable {
    public final RoomBaseFragment2 fragment;

    public SeatListLoader(RoomBaseFragment2 roomBaseFragment) {
        this.fragment = roomBaseFragment;
    }

    @Override
    public final void run() {
        int requestId = RoomBaseFragment2.REQUEST_ID;
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        // With one or more items in the adapter, nothing is requested.
        if (roomBaseFragment2.seatAdapter.getItemCount() <= 0) {
            LogUtils.e("seat list is empty");
            // The room id is passed as a string, taken from the fragment at run time.
            roomBaseFragment2.getTrtcVoiceRoom().getSeatInfoList(String.valueOf(roomBaseFragment2.getRoomId()), new SeatListEmptyCallback());
        }
    }
}
