/*
 * Settings-dialog callback that sends the chosen index and the fragment's current room id to
 * RoomBaseViewModel.updateRoomSetting.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleRecordAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final RoomFragment roomFragment;

    public TitleRecordAction(RoomFragment roomFragment) {
        super(1);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        // Unboxing makes a null argument throw. Index 2 in room 42 gives
        // updateRoomSetting(viewModel, 42, 2).
        int index = num.intValue();
        RoomBaseViewModel viewModel = this.roomFragment.getViewModel();
        RoomBaseViewModel.updateRoomSetting(viewModel, this.roomFragment.getRoomId(), index);
        return Unit.INSTANCE;
    }
}
