/*
 * Show listener that opens a bottom sheet dialog fully expanded and locked in place as soon as it
 * appears.
 */
package ui.room.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class ExpandBottomSheetListener implements DialogInterface.OnShowListener {
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The cast assumes a BottomSheetDialog. If the sheet container is not found, the listener
        // does nothing.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(\n                  \u2026eet\n                    )");
            // Skipping the collapsed state and turning off dragging keeps the sheet expanded, so a
            // swipe can neither shrink nor close it.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setDraggable(false);
        }
    }
}
