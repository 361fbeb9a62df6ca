package app.room.dialog;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import app.gift.RoomManager;
import kotlin.Unit;
import toast.ToastUtils;

/** Opens the room settings sheet over the party room with the room's callbacks. */
public final class RoomConfigActions {
    private RoomConfigActions() {
    }

    /**
     * Opens the sheet over the party room with the room's callbacks: the dissolve confirm
     * (onNameSelected) dissolves the room, a seat mode (onModeChanged) is set on the room, the
     * gift-effect entry (onSlotSelected) switches the effects, type 0 (onTypeSelected) minimises.
     */
    public static RoomConfigDialog open(PartyRoomFragment fragment) {
        // The sheet gets the room as it stands now. Later changes to roomInfo do not reach it.
        RoomConfigDialog dialog = new RoomConfigDialog(fragment.getViewModel().roomInfo.getValue());
        // The callbacks are set after show. This is enough because they are only read on user
        // action, after this method has returned.
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
        dialog.onNameSelected = name -> {
            // The chosen name is not used. Confirming always dissolves the room.
            fragment.getViewModel().destroyRoom();
            return Unit.INSTANCE;
        };
        dialog.onModeChanged = mode -> {
            // The mode goes through the view model with the fragment's room id.
            RoomBaseViewModel.updateRoomSetting(fragment.getViewModel(), fragment.getRoomId(), mode);
            return Unit.INSTANCE;
        };
        dialog.onSlotSelected = slot -> {
            // The toast names the new state; the flag is switched after it is read.
            ToastUtils.show(RoomManager.isGiftEffectEnabled() ? "\u793c\u7269\u7279\u6548\u5173\u95ed" : "\u793c\u7269\u7279\u6548\u6253\u5f00");
            RoomManager.toggleGiftEffect();
            return Unit.INSTANCE;
        };
        dialog.onTypeSelected = type -> {
            // The type is not checked, so any selection reaching this callback minimises the room.
            fragment.minimizeRoom();
            return Unit.INSTANCE;
        };
        return dialog;
    }
}
