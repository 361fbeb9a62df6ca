/*
 * Applies volume seek bar changes to the shared music player, sending half the progress to the
 * current track's playout and publish volume.
 */
package app.room.music;

import android.widget.SeekBar;

import app.gift.MusicPlayerManager;

import com.star.cosmo.room.ui.music.MusicRoomActivity;
import com.tencent.liteav.audio.TXAudioEffectManager;

public final class MusicVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicRoomActivity activity;

    public MusicVolumeSeekListener(MusicRoomActivity musicRoomActivity) {
        this.activity = musicRoomActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i10, boolean z10) {
        MusicRoomActivity musicRoomActivity = this.activity;
        // The first callback while hasInitialized is false only sets that flag and changes no
        // volume; the fromUser argument is ignored.
        if (musicRoomActivity.hasInitialized) {
            MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
            // Integer halving undoes the doubling in MusicProgressUpdater: progress 80 gives 40,
            // and 81 also gives 40.
            int volume = i10 / 2;
            manager.volume = volume;
            // The volume is stored even when there is no audio manager or currentIndex is -1, but
            // it reaches the engine only when both are set.
            if (!(MusicPlayerManager.getAudioEffectManager2() == null || manager.currentIndex == -1)) {
                TXAudioEffectManager playoutManager = MusicPlayerManager.getAudioEffectManager2();
                if (playoutManager != null) {
                    playoutManager.setMusicPlayoutVolume(manager.currentIndex, volume);
                }
                TXAudioEffectManager publishManager = MusicPlayerManager.getAudioEffectManager2();
                if (publishManager != null) {
                    publishManager.setMusicPublishVolume(manager.currentIndex, volume);
                }
            }
        } else {
            musicRoomActivity.hasInitialized = true;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
