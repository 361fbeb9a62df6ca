package app.room.listener;

/**
 * 房间刷新
 */
public interface RoomRefreshListener {
    /**
     * 房间刷新监听器
     */
    void onRoomRefresh();
}
