/*
 * Performs one-time injection for a music room activity when its context becomes available: it
 * casts the base's generated component to MusicRoomCallback and calls onReady.
 */
package app.room.music;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.room.ui.music.MusicRoomActivity;

public final class MusicRoomInjectListener implements OnContextAvailableListener {
    public final HiltMusicRoomBase base;

    public MusicRoomInjectListener(HiltMusicRoomBase hiltMusicRoomBase) {
        this.base = hiltMusicRoomBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltMusicRoomBase hiltMusicRoomBase = this.base;
        // The flag is set before the component is fetched, so any repeat callback skips the body.
        if (!hiltMusicRoomBase.injected) {
            hiltMusicRoomBase.injected = true;
            MusicRoomCallback callback = (MusicRoomCallback) hiltMusicRoomBase.generatedComponent();
            MusicRoomActivity musicRoomActivity = (MusicRoomActivity) hiltMusicRoomBase;
            callback.onReady();
        }
    }
}
