/*
 * Callback contract for music playback: start, pause, completion, duration and progress updates,
 * track changes, and playlist replacement.
 */
package app.gift;

import com.star.cosmo.room.bean.MusicBean;

import java.util.ArrayList;

public interface MusicCallback {
    void onStart();
    void onPause();
    void onComplete();
    void onDuration(Long duration);
    void onProgress(Long progress);
    void onMusicChanged(MusicBean music);
    void onPlaylistUpdate(ArrayList<MusicBean> newList);
}
