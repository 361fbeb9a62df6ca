package roombase;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface RoomBaseInjector {
    /**
     * Called for its effect alone; nothing is passed in or handed back.
     */
    void injectRoomBaseInjector();
}
