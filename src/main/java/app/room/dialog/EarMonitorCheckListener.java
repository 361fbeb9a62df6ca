/*
 * Toggles ear monitoring in the voice room when the mixer's ear-monitor switch changes, keeping
 * the state in the shared RoomState.
 */
package app.room.dialog;

import android.widget.CompoundButton;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomManager;

public final class EarMonitorCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RoomManager.RoomState $selfStatus;
    public final MixerDialog $fragment;

    public EarMonitorCheckListener(RoomManager.RoomState roomState, MixerDialog mixerDialog) {
        this.$selfStatus = roomState;
        this.$fragment = mixerDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(this.$selfStatus, "$selfStatus");
        Intrinsics.checkNotNullParameter(this.$fragment, "this$0");
        RoomManager.RoomState roomState = this.$selfStatus;
        // The flag is inverted on each change rather than set from z. MixerDialog seeds the switch
        // from this same flag before attaching the listener, which keeps the switch and the flag
        // matched.
        roomState.isMuted = !roomState.isMuted;
        TRTCVoiceRoom.sharedInstance(this.$fragment.getContext()).setVoiceEarMonitorEnable(this.$selfStatus.isMuted);
    }
}
