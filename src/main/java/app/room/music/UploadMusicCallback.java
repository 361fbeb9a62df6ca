/*
 * Implemented by the generated component; UploadMusicInjectListener calls onUploadReady once.
 */
package app.room.music;

public interface UploadMusicCallback {
    void onUploadReady();
}
