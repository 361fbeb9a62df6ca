/*
 * Runnable that asks the fragment's view model to load room info again for the fragment's room id,
 * read when run rather than when constructed.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadRoomRunnable implements Runnable {
    public final RoomBaseFragment2 fragment;

    public ReloadRoomRunnable(RoomBaseFragment2 roomBaseFragment2) {
        this.fragment = roomBaseFragment2;
    }

    @Override
    public final void run() {
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment2, "");
        roomBaseFragment2.getViewModel().getRoomInfo(roomBaseFragment2.getRoomId());
    }
}
