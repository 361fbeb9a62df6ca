/*
 * Binds the rows of whichever own-seat layout the caller inflates: mic, leave seat, countdown,
 * recount and cancel. Each of the leave-seat, countdown and recount rows has a companion
 * v-prefixed view found alongside it.
 */
package app.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of an own-seat sheet (R.layout.room_dialog_seft, room_dialog_owner_seft): its rows and dividers. */
public final class OwnerSeatBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvMic;
    public final TextView tvLeaveSeat;
    public final TextView tvCountDown;
    public final View vCountDown;
    public final TextView tvRecount;
    public final View vRecount;
    public final View vLeaveSeat;
    public final TextView tvCancel;

    /**
     * Both layouts share this one lookup list; an id one of them lacks leaves that field null for
     * that layout.
     */
    private OwnerSeatBinding(View rootView) {
        this.rootView = rootView;
        tvMic = rootView.findViewById(R.id.tv_mic);
        tvLeaveSeat = rootView.findViewById(R.id.tv_leave_seat);
        vLeaveSeat = rootView.findViewById(R.id.v_leave_seat);
        tvCountDown = rootView.findViewById(R.id.tv_count_down);
        vCountDown = rootView.findViewById(R.id.v_count_down);
        tvRecount = rootView.findViewById(R.id.tv_recount);
        vRecount = rootView.findViewById(R.id.v_recount);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
    }

    /**
     * Takes the layout id as a parameter, unlike the other bindings, so one class serves both
     * sheets; it never attaches to parent.
     */
    public static OwnerSeatBinding inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
        return new OwnerSeatBinding(inflater.inflate(layout, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
