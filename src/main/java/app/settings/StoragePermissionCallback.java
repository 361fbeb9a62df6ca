package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.flow.PermissionHelper;

/**
 * Opens the image picker for request code 17 once the storage permission is granted.
 */
public final class StoragePermissionCallback implements PermissionHelper.Callback {

    public final EditPersonalProfileActivity activity;

    public StoragePermissionCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onPermissionsGranted(int i, List<String> list) {
        // Only request 0 leads to the picker. Any other request code is ignored here.
        if (i == 0) {
            int i2 = EditPersonalProfileActivity.DEFAULT_INDEX;
            this.activity.pickImages(17);
        }
    }
}
