package app.room.music;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gift.MusicPlayerManager;

public final class MusicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // Logs the message followed by the number under the given tag.
    public static void debugLog(String message, int value, String tag) {
        Log.d(tag, new StringBuilder(message).append(value).toString());
    }

    @Override
    public void onRefresh() {
        // Passes true to loadMusicList on every swipe refresh.
        MusicPlayerManager.Companion.getInstance().loadMusicPage(true);
    }
}
