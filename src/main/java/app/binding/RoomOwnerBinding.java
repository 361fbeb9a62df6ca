/*
 * Inflates the owner's room layout and, on top of what RoomBase2Binding holds, looks up the
 * message button and the wish view.
 */
package app.binding;

import com.star.cosmo.room.view.wish.WishView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import databinding.RoomBase2Binding;
import symeili.top.aowu.R;

/** Binding of R.layout.room_fragment_owner, the owner's room: the room's views and the message button. */
public final class RoomOwnerBinding extends RoomBase2Binding {
    public final ImageView ivMessage;
    /** The room's gift wishes. */
    public final WishView wishView;

    private RoomOwnerBinding(FrameLayout rootView) {
        super(rootView);
        this.ivMessage = rootView.findViewById(R.id.iv_owner_message);
        this.wishView = rootView.findViewById(R.id.wish_view);
    }

    public static RoomOwnerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.room_fragment_owner, parent, false);
        // The layout's root must be a FrameLayout. It is inflated unattached, so the caller adds
        // it to a parent.
        return new RoomOwnerBinding((FrameLayout) view);
    }
}
