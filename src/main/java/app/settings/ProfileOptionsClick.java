/*
 * Shows a bottom-sheet list with the single entry 从相册选择 over the profile editing screen. A
 * StoragePermissionCallback for the same activity is set as the dialog's listener before the
 * dialog is shown. The invoke argument is ignored.
 */
package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import app.common.flow.BottomSheetListDialog;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileOptionsClick extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public ProfileOptionsClick(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        EditPersonalProfileActivity activity = this.activity;
        BottomSheetListDialog dialog = new BottomSheetListDialog(activity);
        dialog.setItems(CollectionsKt.listOf("从相册选择"));
        dialog.listener = new StoragePermissionCallback(activity);
        dialog.show();
        return Unit.INSTANCE;
    }
}
