package room.create;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface RoomCreateEntryPoint {
    void injectRoomCreateEntryPoint();
}
