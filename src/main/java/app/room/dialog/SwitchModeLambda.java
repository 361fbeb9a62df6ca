/*
 * No-argument callback that calls RoomConfigDialog.requestMode for mode 1 with both values 0,
 * passing a ModeSwitchDoneLambda for the same dialog as the result handler.
 */
package app.room.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SwitchModeLambda extends Lambda implements Function0 {
    public final RoomConfigDialog configDialog;

    public SwitchModeLambda(RoomConfigDialog roomConfigDialog) {
        super(0);
        this.configDialog = roomConfigDialog;
    }

    @Override
    public final Object invoke() {
        RoomConfigDialog roomConfigDialog = this.configDialog;
        RoomConfigDialog.requestMode(roomConfigDialog, 1, 0, 0, new ModeSwitchDoneLambda(roomConfigDialog));
        return Unit.INSTANCE;
    }
}
