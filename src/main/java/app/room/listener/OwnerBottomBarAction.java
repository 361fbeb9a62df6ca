/*
 * The bottom bar of RoomFragment hands this callback to VoiceRoomSortMicDialog. For any string it
 * receives, it asks the view model to reload the list of seat applications.
 */
package app.room.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerBottomBarAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final RoomFragment roomFragment;

    public OwnerBottomBarAction(RoomFragment roomFragment) {
        super(1);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(String str) {
        // The string is only checked for null; its content never changes what happens.
        Intrinsics.checkNotNullParameter(str, "");
        roomFragment.getViewModel().getApplySeatList();
        return Unit.INSTANCE;
    }
}
