package databinding;

import android.widget.FrameLayout;

import app.room.binding.RoomBinding;

/** The owner's room binding (app.binding.RoomOwnerBinding) as the owner's room tasks cast it. */
public abstract class RoomBase2Binding extends RoomBinding {
    /**
     * Abstract: only a subclass can be built, and this passes its root unchanged.
     */
    protected RoomBase2Binding(FrameLayout rootView) {
        super(rootView);
    }
}
