package room.seat;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface SeatInjector {
    /**
     * Called for its effect alone; nothing is passed in or handed back.
     */
    void injectSeatInjector();
}
