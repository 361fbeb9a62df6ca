/*
 * Settings-dialog callback: for any non-null string it calls destroyRoom on the owner fragment's
 * view model, and the string's value is never read.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleOwnerAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final RoomFragment roomFragment;

    public TitleOwnerAction(RoomFragment roomFragment) {
        super(1);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(String name) {
        Intrinsics.checkNotNullParameter(name, "");
        RoomBaseViewModel viewModel = this.roomFragment.getViewModel();
        // The room is destroyed straight away; this class asks for no confirmation.
        viewModel.destroyRoom();
        return Unit.INSTANCE;
    }
}
