package room.seat;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface SeatEntryPoint {
    /**
     * Called for its effect alone; nothing is passed in or handed back.
     */
    void injectSeatEntryPoint();
}
