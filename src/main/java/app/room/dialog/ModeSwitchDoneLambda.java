/*
 * Completion callback for a mode switch request: it shows a success toast and dismisses the
 * RoomConfigDialog's roomDialog. SwitchModeLambda passes it to requestMode as the result handler.
 */
package app.room.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toast.ToastUtils;
import kotlin.Unit;

public final class ModeSwitchDoneLambda extends Lambda implements Function1 {
    public final RoomConfigDialog configDialog;

    public ModeSwitchDoneLambda(RoomConfigDialog roomConfigDialog) {
        super(1);
        this.configDialog = roomConfigDialog;
    }

    @Override
    public final Object invoke(Object result) {
        ((Number) result).intValue();
        // The result was cast to Number and its value discarded just above, so a non-number
        // argument throws ClassCastException before this toast.
        ToastUtils.show("切换派对模式成功");
        RoomConfigDialog roomConfigDialog = this.configDialog;
        BottomSheetDialogFragment roomDialog = roomConfigDialog.roomDialog;
        // If roomDialog was never assigned, the toast has already shown and the
        // uninitialized-property exception is thrown instead of a dismissal.
        if (roomDialog != null) {
            roomDialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("roomDialog");
        throw null;
    }
}
