/*
 * Passes the integer chosen through the room config dialog's mode callback to
 * RoomBaseViewModel.updateRoomSetting, together with the fragment's view model and room id.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeatSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final VoiceRoomFragment fragment;

    public SeatSelectListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        // The value is forwarded unchanged as the setting type.
        int type = num.intValue();
        RoomBaseViewModel.updateRoomSetting(this.fragment.getViewModel(), this.fragment.getRoomId(), type);
        return Unit.INSTANCE;
    }

}
