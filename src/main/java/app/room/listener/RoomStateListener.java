package app.room.listener;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface RoomStateListener {
    /**
     * Call this before reading any injected member.
     */
    void injectRoomStateListener();
}
