/*
 * Runnable that RoomFragment.onCreate posts to run 500 ms later. If RoomManager reports the user
 * on a seat, it logs and calls switchToAnchor2; otherwise nothing happens.
 */
package app.room.listener;

import app.gift.RoomManager;
import com.blankj.utilcode.util.LogUtils;

public final class UserOnSeatChecker implements Runnable {
    public UserOnSeatChecker() {
    }

    @Override
    public final void run() {
        String seatList = "userOnSeat";
        RoomManager.Companion instance = RoomManager.Companion;
        // The seat state is read when the runnable executes, not when it was posted.
        if (instance.getInstance().isSelfOnSeat()) {
            LogUtils.d(seatList);
            instance.getInstance().switchToAnchor2();
        }
    }
}
