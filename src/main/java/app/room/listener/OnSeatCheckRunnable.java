/*
 * Runnable that checks the RoomManager singleton. When the current user is on a seat, it logs that
 * and calls switchToAnchor2(); otherwise it does nothing.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;

import app.gift.RoomManager;

public final class OnSeatCheckRunnable implements Runnable {
    @Override
    public void run() {
        int requestOwner = RoomOwnerFragment.REQUEST_OWNER;
        RoomManager.Companion companion = RoomManager.Companion;
        if (companion.getInstance().isSelfOnSeat()) {
            LogUtils.d("userOnSeat");
            companion.getInstance().switchToAnchor2();
        }
    }
}
