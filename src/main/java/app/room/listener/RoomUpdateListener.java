package app.room.listener;

/**
 * 房间更新
 */
public interface RoomUpdateListener {

    /**
     * 房间刷新回调
     */
    void onRoomRefresh();
}
