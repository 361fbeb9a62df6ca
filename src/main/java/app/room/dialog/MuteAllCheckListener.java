/*
 * Mutes or unmutes all remote audio in the voice room when the mixer's mute-all switch changes,
 * recording the state in the shared RoomState's isLocked flag.
 */
package app.room.dialog;

import android.widget.CompoundButton;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomManager;

public final class MuteAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RoomManager.RoomState $selfStatus;
    public final MixerDialog $fragment;

    public MuteAllCheckListener(RoomManager.RoomState roomState, MixerDialog mixerDialog) {
        this.$selfStatus = roomState;
        this.$fragment = mixerDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(this.$selfStatus, "$selfStatus");
        Intrinsics.checkNotNullParameter(this.$fragment, "this$0");
        RoomManager.RoomState roomState = this.$selfStatus;
        // Inverts isLocked instead of reading z. Starting from false, the first change sets it
        // true and mutes remote audio, and the next sets it false and unmutes it.
        roomState.isLocked = !roomState.isLocked;
        TRTCVoiceRoom.sharedInstance(this.$fragment.getContext()).muteAllRemoteAudio(this.$selfStatus.isLocked);
    }
}
