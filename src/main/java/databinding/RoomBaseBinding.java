package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.room.binding.RoomBinding;
import symeili.top.aowu.R;

/** The voice room's binding (RoomBaseFragment, and the order room's RoomSeatBinding) as its tasks cast it: the party room's views. */
public class RoomBaseBinding extends RoomBinding {
    protected RoomBaseBinding(FrameLayout rootView) {
        super(rootView);
    }

    public static RoomBaseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies the layout params, but attach is false, so the caller adds the view. The
        // root must be a FrameLayout.
        View view = inflater.inflate(R.layout.room_fragment_party, parent, false);
        return new RoomBaseBinding((FrameLayout) view);
    }
}
