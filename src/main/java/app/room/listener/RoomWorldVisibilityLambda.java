/*
 * Callback that shows the party room's global view only when the received string equals one fixed
 * value, and hides it for any other non-null string.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomWorldVisibilityLambda extends Lambda implements Function1 {
    /**
     * Fragment whose binding's globalView is updated on every call.
     */
    public final PartyRoomFragment localRef;

    public RoomWorldVisibilityLambda(PartyRoomFragment localRef) {
        super(1);
        this.localRef = localRef;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.localRef.getBinding().globalView.setGlobalVisible(Intrinsics.areEqual(it, "\u4e16\u754c"));
    }
}
