/*
 * Settings-dialog callback that minimizes the owner's room whatever number it receives.
 */
package app.room.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleSeatAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final RoomFragment roomFragment;

    public TitleSeatAction(RoomFragment roomFragment) {
        super(1);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        // Unboxing means a null argument throws before the room is minimized.
        int it = num.intValue();
        this.roomFragment.minimizeRoom();
        return Unit.INSTANCE;
    }
}
