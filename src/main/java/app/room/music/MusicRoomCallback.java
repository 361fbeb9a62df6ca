/*
 * Implemented by the generated component; MusicRoomInjectListener calls onReady once.
 */
package app.room.music;

public interface MusicRoomCallback {
    void onReady();
}
