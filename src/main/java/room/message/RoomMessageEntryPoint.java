package room.message;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface RoomMessageEntryPoint {
    /**
     * Called for its effect alone; nothing is passed in or handed back.
     */
    void injectRoomMessageEntryPoint();
}
