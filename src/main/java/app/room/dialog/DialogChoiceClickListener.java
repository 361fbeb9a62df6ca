/*
 * One click listener type serves two bottom sheets, and the action number picks the behaviour:
 * action 0 treats the sheet as a CapsuleToysDialog and selects a count of 1, while any other value
 * treats it as a MicSelectDialog, reports choice 2 to its onSelected callback when one is set, and
 * closes it.
 */
package app.room.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialogFragment dialog;

    public DialogChoiceClickListener(BottomSheetDialogFragment eVar, int i) {
        this.action = i;
        this.dialog = eVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetDialogFragment eVar = this.dialog;
        // The sheet passed in must match the action, or the cast throws a ClassCastException at
        // click time.
        switch (i) {
            case 0: {
                CapsuleToysDialog capsuleToysDialog = (CapsuleToysDialog) eVar;
                Intrinsics.checkNotNullParameter(capsuleToysDialog, "this$0");
                capsuleToysDialog.selectCount(1);
                return;
            }
            default: {
                MicSelectDialog micSelectDialog = (MicSelectDialog) eVar;
                Intrinsics.checkNotNullParameter(micSelectDialog, "this$0");
                Function1 onSelected = micSelectDialog.onSelected;
                if (onSelected != null) {
                    onSelected.invoke(2);
                }
                micSelectDialog.dismiss();
                return;
            }
        }
    }
}
