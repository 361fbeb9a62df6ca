/*
 * Inflates the PK mode switch dialog and finds its mode label and its cancel and confirm views
 * once by id. Of these three fields only modeText is typed for text; the two actions are plain
 * Views for clicks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_pk_model_switch: the mode to switch to, cancel and confirm. */
public final class RoomDialogPkModelSwitchBinding implements ViewBinding {
    public final View rootView;
    public final TextView modeText;
    public final View cancelView;
    public final View confirmView;

    private RoomDialogPkModelSwitchBinding(View root) {
        this.rootView = root;
        this.modeText = root.findViewById(R.id.mode_text);
        this.cancelView = root.findViewById(R.id.cancel_view);
        this.confirmView = root.findViewById(R.id.confirm_view);
    }

    public static RoomDialogPkModelSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true and parent is not null, inflate returns parent, so rootView becomes
        // parent.
        return new RoomDialogPkModelSwitchBinding(inflater.inflate(R.layout.room_dialog_pk_model_switch, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
