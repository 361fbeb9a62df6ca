package room.message;

public interface RoomEventCallback {
    void onRoomEvent();
}
