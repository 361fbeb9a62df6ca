/*
 * A one-argument callback bound to a MicControlDialog: for the string "success" it forwards
 * "open_mic" to the dialog's onResult when one is set, and for any string it then closes the
 * dialog.
 */
package app.room.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MicControlDialogCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final MicControlDialog dialog;

    public MicControlDialogCallback(MicControlDialog micControlDialog) {
        super(1);
        this.dialog = micControlDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        // A null argument throws here, from the non-null check.
        Intrinsics.checkNotNullParameter(str, "it");
        boolean success = Intrinsics.areEqual(str, "success");
        MicControlDialog micControlDialog = this.dialog;
        if (success) {
            Function1<? super String, Unit> onResult = micControlDialog.onResult;
            if (onResult != null) {
                onResult.invoke("open_mic");
            }
        }
        // Dismisses on any result, so the sheet closes even when the operation did not succeed.
        micControlDialog.dismiss();
        return Unit.INSTANCE;
    }
}
