package app.common;

import app.gift.RoomManager;
import app.gift.SeatUpdateListener;

/**
 * R8 lambda group: runs the job chosen by [id] for [owner]. Only id 2 has a caller in the tree:
 * a user entered the room, so the room screen refreshes.
 */
public final class ActiveUserRunnable implements Runnable {
    public final Object owner;
    public final int id;

    public ActiveUserRunnable(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void run() {
        // Other ids do nothing; for 2, owner must be a RoomManager.
        if (id == 2) {
            SeatUpdateListener listener = ((RoomManager) owner).roomListener;
            // While the room screen has set no listener, the refresh is skipped.
            if (listener != null) {
                listener.onRefreshRequested();
            }
        }
    }
}
