/*
 * Shows or hides the fragment's global view from a string. The view is visible only when the
 * string exactly equals the fixed label "世界" and hidden for every other string; null is rejected
 * by the parameter check.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GlobalVisibilityHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final RoomBaseFragment2 $roomFragment;

    public GlobalVisibilityHandler(RoomBaseFragment2 roomFragment) {
        super(1);
        this.$roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(String data) {
        Intrinsics.checkNotNullParameter(data, "");
        // areEqual is plain equality, so any extra whitespace around the label counts as no match
        // and hides the view.
        RoomBaseFragment2.getBinding(this.$roomFragment).globalView.setGlobalVisible(Intrinsics.areEqual(data, "世界"));
        return Unit.INSTANCE;
    }
}
