/*
 * Inflates the room mixer dialog and finds its two switches and its close view once by id. The
 * switches are SwitchCompat, so callers can read and set their checked state and attach change
 * listeners directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_mixer: the ear-monitor and mute-all switches and the close button. */
public final class RoomDialogMixerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SwitchCompat earMonitorSwitch;
    public final SwitchCompat muteAllSwitch;
    public final View closeButton;

    private RoomDialogMixerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.earMonitorSwitch = rootView.findViewById(R.id.ear_monitor_switch);
        this.muteAllSwitch = rootView.findViewById(R.id.mute_all_switch);
        this.closeButton = rootView.findViewById(R.id.close_button);
    }

    public static RoomDialogMixerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true and parent is not null, inflate returns parent. The next cast then
        // applies to parent, which must be a LinearLayout.
        View view = inflater.inflate(R.layout.room_dialog_mixer, parent, attach);
        return new RoomDialogMixerBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
