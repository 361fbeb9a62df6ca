package databinding;

import bind.Binding;

/** The voice room's binding as its decoration listeners cast it: the room's binding, app.room.binding.RoomBinding. */
public interface RoomFragmentBinding extends Binding {
}
