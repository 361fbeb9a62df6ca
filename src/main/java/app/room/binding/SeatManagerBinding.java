/*
 * Wraps the inflated seat-manager sheet and exposes its name, info and action rows as fields, each
 * looked up once when the binding is built. Callers create it through inflate, then use getRoot as
 * the sheet's content and set listeners on the rows.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_onseat_manager, the sheet of a seated user for the owner or an admin. */
public final class SeatManagerBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvName;
    public final TextView tvUserInfo;
    public final TextView tvHoldDown;
    public final TextView tvMute;
    public final TextView tvAdmin;
    public final TextView tvKickOut;
    public final TextView tvCleanScore;
    public final TextView tvCancel;

    /**
     * Each lookup searches the inflated tree by id; a row the layout lacks leaves its field null.
     */
    private SeatManagerBinding(View rootView) {
        this.rootView = rootView;
        tvName = rootView.findViewById(R.id.tv_name);
        tvUserInfo = rootView.findViewById(R.id.tv_user_info);
        tvHoldDown = rootView.findViewById(R.id.tv_hold_down);
        tvMute = rootView.findViewById(R.id.tv_mute);
        tvAdmin = rootView.findViewById(R.id.tv_admin);
        tvKickOut = rootView.findViewById(R.id.tv_kick_out);
        tvCleanScore = rootView.findViewById(R.id.tv_clean_score);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
    }

    /**
     * Inflates without attaching, so the caller decides where the root goes.
     */
    public static SeatManagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new SeatManagerBinding(inflater.inflate(R.layout.room_dialog_onseat_manager, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
