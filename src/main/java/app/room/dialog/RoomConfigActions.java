package app.room.dialog;

import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import app.click.CommonDialog;
import app.gift.RoomManager;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import roomdialog.RoomMoreDialog;
import toast.ToastUtils;

/**
 * The room settings sheet's kinds of the shared click listeners it names (R8 merged one listener
 * class per shape) that are not in the build: ActionClickListener 3
 * (app.message.ui). That class waits for its other owners; until then the
 * sheet does its kinds' work here, with the same checks.
 */
public final class RoomConfigActions {
    private RoomConfigActions() {
    }

    /**
     * Opens the sheet over the party room with the room's callbacks: the dissolve confirm
     * (onNameSelected) dissolves the room, a seat mode (onModeChanged) is set on the room, the
     * gift-effect entry (onSlotSelected) switches the effects, type 0 (onTypeSelected) minimises.
     */
    public static RoomConfigDialog open(PartyRoomFragment fragment) {
        RoomConfigDialog dialog = new RoomConfigDialog(fragment.getViewModel().roomInfo.getValue());
        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
        dialog.onNameSelected = name -> {
            fragment.getViewModel().destroyRoom();
            return Unit.INSTANCE;
        };
        dialog.onModeChanged = mode -> {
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
            fragment.minimizeRoom();
            return Unit.INSTANCE;
        };
        return dialog;
    }

    /** A room with a password has it cleared; otherwise a dialog asks for a new one. */
    public static void lock(RoomConfigDialog dialog) {
        RoomInfoBean roomInfo = dialog.roomInfo;
        if (roomInfo.is_need_pwd()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearPasswordCoroutine(dialog, null));
        } else {
            ChangePasswordDialog passwordDialog = new ChangePasswordDialog(dialog.roomInfo);
            passwordDialog.show(dialog.getParentFragmentManager(), passwordDialog.getTag());
        }
    }
}
