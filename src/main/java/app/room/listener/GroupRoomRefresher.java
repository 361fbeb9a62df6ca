/*
 * Runnable that asks the fragment's view model for room info, using the room id the fragment holds
 * when run() executes rather than when the Runnable was built.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

public final class GroupRoomRefresher implements Runnable {
    public final RoomBaseFragment fragment;

    public GroupRoomRefresher(RoomBaseFragment roomBaseFragment) {
        this.fragment = roomBaseFragment;
    }

    @Override
    public final void run() {
        RoomBaseFragment roomBaseFragment = this.fragment;
        roomBaseFragment.getViewModel().getRoomInfo(roomBaseFragment.getRoomId());
    }
}
