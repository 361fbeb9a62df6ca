/*
 * Click listener that toggles the shared music player between playing and paused; only type 0
 * acts, and any other type returns without effect.
 */
package app.room.music;

import android.view.View;

import app.gift.MusicCallback;
import app.gift.MusicPlayerManager;

import com.tencent.liteav.audio.TXAudioEffectManager;

public final class MusicPlayPauseListener implements View.OnClickListener {
    public final int type;

    public MusicPlayPauseListener(int i10) {
        this.type = i10;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
                // When the player is playing, the listener's onPause runs before the flags flip,
                // and then the engine pauses the track whose id is currentIndex.
                if (manager.isPlaying) {
                    MusicCallback callback = manager.getListener();
                    // A missing listener is skipped; the pause still goes to the engine.
                    if (callback != null) {
                        callback.onPause();
                    }
                    manager.isPlaying = false;
                    manager.isPaused = true;
                    TXAudioEffectManager audioEffectManager = MusicPlayerManager.getAudioEffectManager2();
                    audioEffectManager.pausePlayMusic(manager.currentIndex);
                } else {
                    MusicCallback callback = manager.getListener();
                    if (callback != null) {
                        callback.onStart();
                    }
                    TXAudioEffectManager audioEffectManager = MusicPlayerManager.getAudioEffectManager2();
                    audioEffectManager.resumePlayMusic(manager.currentIndex);
                    manager.isPlaying = true;
                    manager.isPaused = false;
                }
                return;
            }
            default:
                return;
        }
    }
}
