package room.create;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface RoomCreateInjector {
    void injectRoomCreateInjector();
}
