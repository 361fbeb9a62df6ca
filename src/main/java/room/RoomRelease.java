package room;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface RoomRelease {
    /**
     * It takes no argument, so the target is fixed by the implementer.
     */
    void injectRoomRelease();
}
