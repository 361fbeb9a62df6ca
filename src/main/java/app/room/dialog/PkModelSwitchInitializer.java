/*
 * Creates a new loading dialog every time it is invoked, bound to the activity that hosts
 * PkModelSwitchDialog.
 */
package app.room.dialog;

import com.star.cosmo.common.ktx.LoadingWeakReference;

import kotlin.jvm.functions.Function0;

/** The lazy loading dialog of PkModelSwitchDialog, over its activity. */
public final class PkModelSwitchInitializer implements Function0<LoadingWeakReference> {
    private final PkModelSwitchDialog dialog;

    public PkModelSwitchInitializer(PkModelSwitchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public LoadingWeakReference invoke() {
        // requireActivity throws while the dialog is detached, so invoke this only when the dialog
        // is attached to an activity.
        return new LoadingWeakReference(dialog.requireActivity(), "");
    }
}
