/*
 * Performs one-time injection for the upload music screen when its context becomes available: it
 * casts the base's generated component to UploadMusicCallback and calls onUploadReady.
 */
package app.room.music;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.star.cosmo.room.ui.music.UploadMusicRoomActivity;

public final class UploadMusicInjectListener implements OnContextAvailableListener {
    public final HiltUploadMusicBase base;

    public UploadMusicInjectListener(HiltUploadMusicBase hiltUploadMusicBase) {
        this.base = hiltUploadMusicBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltUploadMusicBase hiltUploadMusicBase = this.base;
        // The flag is set before the component is fetched, so any later context callback skips
        // injection; generatedComponent builds the component lazily.
        if (!hiltUploadMusicBase.injected) {
            hiltUploadMusicBase.injected = true;
            UploadMusicCallback callback = (UploadMusicCallback) hiltUploadMusicBase.generatedComponent();
            UploadMusicRoomActivity uploadMusicRoomActivity = (UploadMusicRoomActivity) hiltUploadMusicBase;
            callback.onUploadReady();
        }
    }
}
