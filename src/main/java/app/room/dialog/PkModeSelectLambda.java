/*
 * Two-argument callback that turns two picked numbers into a mode 2 request through
 * RoomConfigDialog.requestMode, with a DismissOnInvoke for the PkTimeDialog as the result handler.
 */
package app.room.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PkModeSelectLambda extends Lambda implements Function2 {
    public final RoomConfigDialog configDialog;
    public final PkTimeDialog timeDialog;

    public PkModeSelectLambda(RoomConfigDialog roomConfigDialog, PkTimeDialog pkTimeDialog) {
        super(2);
        this.configDialog = roomConfigDialog;
        this.timeDialog = pkTimeDialog;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments must be Numbers, or ClassCastException is thrown; their int values
        // become, in order, the first and second values of the request.
        int intValue = ((Number) first).intValue();
        int intValue2 = ((Number) second).intValue();
        DismissOnInvoke dismissOnInvoke = new DismissOnInvoke(this.timeDialog);
        RoomConfigDialog.requestMode(this.configDialog, 2, intValue, intValue2, dismissOnInvoke);
        return Unit.INSTANCE;
    }
}
