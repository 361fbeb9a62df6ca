/*
 * Makes the bottom bar's global element visible only when the selected string is exactly "世界"
 * (world); any other string passes false to setGlobalVisible.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

public final class WorldVisibilityListener extends Lambda implements Function1<String, Unit> {

    public final RoomBaseFragment fragment;

    public WorldVisibilityListener(RoomBaseFragment roomBaseFragment) {
        super(1);
        this.fragment = roomBaseFragment;
    }

    @Override
    public final Unit invoke(String str) {
        String it = str;
        Intrinsics.f(it, "it");
        // Plain equality, so any extra whitespace or other characters count as a mismatch and give
        // false.
        RoomBaseFragment.getBinding(this.fragment).bottomBar.setGlobalVisible(Intrinsics.a(it, "世界"));
        return Unit.a;
    }

}
