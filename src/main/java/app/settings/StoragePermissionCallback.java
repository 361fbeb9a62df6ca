/*
 * Handles item clicks from the avatar options sheet by passing a fixed mode to the activity's
 * image picker.
 */
package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.flow.BottomSheetListDialog;

/**
 * The avatar's options (ProfileOptionsClick): item 0, "从相册选择", opens the picker for one image (mode 17).
 */
public final class StoragePermissionCallback implements BottomSheetListDialog.OnItemClickListener {

    public final EditPersonalProfileActivity activity;

    public StoragePermissionCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onResult(int i, List<String> list) {
        // Any index other than 0 is ignored, and the list of item labels is never read.
        if (i == 0) {
            int i2 = EditPersonalProfileActivity.DEFAULT_INDEX;
            this.activity.pickImages(17);
        }
    }
}
