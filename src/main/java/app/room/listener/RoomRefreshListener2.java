/*
 * Single-method callback; implementers supply refresh(), which takes no arguments and returns
 * nothing.
 */
package app.room.listener;

public interface RoomRefreshListener2 {
    void refresh();
}
