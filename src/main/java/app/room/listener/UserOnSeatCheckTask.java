/*
 * Delayed check run from VoiceRoomFragment.onCreate. If RoomManager reports that the local user is
 * already seated, it logs "userOnSeat" and calls switchToAnchor2.
 */
package app.room.listener;

import com.blankj.utilcode.util.LogUtils;

import app.gift.RoomManager;

public final class UserOnSeatCheckTask implements Runnable {
    @Override
    public final void run() {
        int i = VoiceRoomFragment.DEFAULT_INDEX;
        RoomManager.SingletonHolder singletonHolder = RoomManager.holder;
        if (singletonHolder.getInstance().isSelfOnSeat()) {
            LogUtils.d("userOnSeat");
            singletonHolder.getInstance().switchToAnchor2();
        }
    }
}
