package room.message;

public interface RoomScrollListener {
    void onScrollToBottom();
}
