package app.gift;

/** Hands the room's current seats again to the listener of a screen that re-enters the same room. */
public final class RoomDelayedTask implements Runnable {
    public final RoomManager manager;

    public RoomDelayedTask(RoomManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Read once; with no listener, nothing happens.
        SeatUpdateListener listener = manager.roomListener;
        if (listener != null) {
            // State goes first, then the seats, then the host, so the listener knows the state
            // before it redraws seats.
            listener.onRoomStateChanged(manager.state);
            listener.onSeatListUpdated(manager.seatList);
            listener.onHostSeatUpdated(manager.hostSeat);
        }
    }
}
