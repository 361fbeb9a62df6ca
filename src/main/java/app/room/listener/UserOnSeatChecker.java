package app.room.listener;

import app.gift.RoomManager;
import com.blankj.utilcode.util.c_2;

public final class UserOnSeatChecker implements Runnable {
    public UserOnSeatChecker() {
    }

    @Override
    public final void run() {
        String seatList = "userOnSeat";
        RoomManager.Companion instance = RoomManager.Companion;
        if (instance.getInstance().isSelfOnSeat()) {
            c_2.a(seatList);
            instance.getInstance().switchToAnchor2();
        }
    }
}
