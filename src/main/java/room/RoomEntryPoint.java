package room;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface RoomEntryPoint {
    /**
     * It takes no argument, so the target is fixed by the implementer.
     */
    void injectRoomEntryPoint();
}
