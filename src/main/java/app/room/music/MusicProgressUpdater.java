/*
 * Four-argument callback that mirrors player state on the music room screen: it posts the
 * position, sets the volume seek bar and chooses the play button image.
 */
package app.room.music;

import app.room.binding.ActivityMusicRoomBinding;

import com.star.cosmo.room.ui.music.MusicRoomActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import symeili.top.aowu.R;

public final class MusicProgressUpdater extends Lambda<Unit> implements Function4<Boolean, Boolean, Long, Integer, Unit> {
    public final MusicRoomActivity activity;

    public MusicProgressUpdater(MusicRoomActivity musicRoomActivity) {
        super(4);
        this.activity = musicRoomActivity;
    }

    @Override
    public final Unit invoke(Boolean obj, Boolean obj2, Long obj3, Integer obj4) {
        // Arguments in order: the flag that sets the play image, the flag that sets the pause
        // image, the position and the volume.
        boolean booleanValue = obj.booleanValue();
        boolean booleanValue2 = obj2.booleanValue();
        long longValue = obj3.longValue();
        int intValue = obj4.intValue();
        MusicRoomActivity musicRoomActivity = this.activity;
        musicRoomActivity.getViewModel().position.postValue(longValue);
        // The seek bar runs at twice the volume scale.
        ((ActivityMusicRoomBinding) musicRoomActivity.getBinding()).volumeSeekBar.setProgress(intValue * 2);
        // The two flags are checked independently. When both are true, the pause image wins
        // because it is set last; when both are false, the button keeps its current image.
        if (booleanValue) {
            ((ActivityMusicRoomBinding) musicRoomActivity.getBinding()).playButton.setBackgroundResource(R.mipmap.room_music_play_img);
        }
        if (booleanValue2) {
            ((ActivityMusicRoomBinding) musicRoomActivity.getBinding()).playButton.setBackgroundResource(R.mipmap.room_music_pause_img);
        }
        return Unit.INSTANCE;
    }
}
