package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import symeili.top.aowu.R;

/** Binding of R.layout.room_fragment_seat, the order room (RoomSeatFragment): the room's views, the charm and order buttons. */
public final class RoomSeatBinding extends databinding.RoomBaseBinding {
    public final ImageView ivCharm;
    /** The order list; shown while you hold the host seat. */
    public final ImageView ivOrder;

    private RoomSeatBinding(FrameLayout rootView) {
        // The superclass binds the shared room views from the same root before the order room's
        // own two buttons are found.
        super(rootView);
        this.ivCharm = rootView.findViewById(R.id.iv_charm);
        this.ivOrder = rootView.findViewById(R.id.iv_order);
    }

    public static RoomSeatBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.room_fragment_seat, parent, false);
        // The cast requires room_fragment_seat's root to be a FrameLayout; another root type
        // throws ClassCastException.
        return new RoomSeatBinding((FrameLayout) view);
    }
}
