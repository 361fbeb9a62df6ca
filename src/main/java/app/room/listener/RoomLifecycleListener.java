/*
 * Single-method interface; implementers are called through onRoomRelease with no arguments.
 */
package app.room.listener;

/**
 * 房间生命周期监听
 */
public interface RoomLifecycleListener {
    void onRoomRelease();
}
