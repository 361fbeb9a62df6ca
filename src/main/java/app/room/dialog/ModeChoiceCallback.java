/*
 * Bridges the seat mode dialog's two choices to the RoomConfigDialog's onModeChanged callback:
 * apply mode passes 2 and free mode passes 1, and each choice also shows its own toast.
 */
package app.room.dialog;

import kotlin.jvm.functions.Function1;
import toast.ToastUtils;

public final class ModeChoiceCallback implements OnSeatModeDialog.ModeChoiceListener {
    public final RoomConfigDialog configDialog;

    public ModeChoiceCallback(RoomConfigDialog roomConfigDialog) {
        this.configDialog = roomConfigDialog;
    }

    @Override
    public final void onApplyMode() {
        RoomConfigDialog roomConfigDialog = this.configDialog;
        Function1 function1 = roomConfigDialog.onModeChanged;
        // onModeChanged may be unset; the call is skipped then, but the toast below still shows.
        if (function1 != null) {
            function1.invoke(2);
        }
        ToastUtils.show("申请模式");
    }

    @Override
    public final void onFreeMode() {
        RoomConfigDialog roomConfigDialog = this.configDialog;
        Function1 function1 = roomConfigDialog.onModeChanged;
        if (function1 != null) {
            function1.invoke(1);
        }
        ToastUtils.show("自由模式");
    }
}
