/*
 * Bottom sheet for voice-room mixing that mirrors two flags from the RoomManager singleton's
 * RoomState onto switches: isMuted on the ear-monitor switch and isLocked on the mute-all switch.
 * After seeding the switches, it attaches EarMonitorCheckListener and MuteAllCheckListener, which
 * flip those same flags and apply them through TRTCVoiceRoom. The switches and the shared state
 * therefore change together. The close button gets its own click action.
 */
package app.room.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import click.DialogClickAction;
import databinding.RoomDialogMixerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomManager;
import symeili.top.aowu.R;

public final class MixerDialog extends BottomSheetDialogFragment {
    public RoomDialogMixerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RoomDialogMixerBinding inflate = RoomDialogMixerBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only checks its argument and defers to the superclass.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TRTCVoiceRoom.sharedInstance(getContext());
        // The same RoomState object is handed to both listeners, so their flag changes outlive
        // this dialog.
        RoomManager.RoomState roomState = RoomManager.Companion.getInstance().state;
        RoomDialogMixerBinding roomDialogMixerBinding = this.binding;
        RoomDialogMixerBinding roomDialogMixerBinding2 = null;
        if (roomDialogMixerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomDialogMixerBinding = null;
        }
        // Checked states are set before the listeners are attached; setting them afterwards would
        // fire the listeners and invert the stored flags.
        roomDialogMixerBinding.earMonitorSwitch.setChecked(roomState.isMuted);
        RoomDialogMixerBinding roomDialogMixerBinding3 = this.binding;
        if (roomDialogMixerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomDialogMixerBinding3 = null;
        }
        roomDialogMixerBinding3.muteAllSwitch.setChecked(roomState.isLocked);
        RoomDialogMixerBinding roomDialogMixerBinding4 = this.binding;
        if (roomDialogMixerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomDialogMixerBinding4 = null;
        }
        // Each listener receives the shared state and this fragment, whose context it uses to
        // reach the voice room.
        roomDialogMixerBinding4.earMonitorSwitch.setOnCheckedChangeListener(new EarMonitorCheckListener(roomState, this));
        RoomDialogMixerBinding roomDialogMixerBinding5 = this.binding;
        if (roomDialogMixerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            roomDialogMixerBinding5 = null;
        }
        roomDialogMixerBinding5.muteAllSwitch.setOnCheckedChangeListener(new MuteAllCheckListener(roomState, this));
        RoomDialogMixerBinding roomDialogMixerBinding6 = this.binding;
        if (roomDialogMixerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            roomDialogMixerBinding2 = roomDialogMixerBinding6;
        }
        roomDialogMixerBinding2.closeButton.setOnClickListener(new DialogClickAction(this, 2));
    }
}
