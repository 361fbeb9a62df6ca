package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.flow.PermissionHelper;

/**
 * Maps a granted permission request to a profile option: request 0 selects option 1 and request 1
 * selects option 2.
 */
public final class CameraPermissionCallback implements PermissionHelper.Callback {

    public final EditPersonalProfileActivity activity;

    public CameraPermissionCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onPermissionsGranted(int i, List<String> list) {
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        if (i == 0) {
            EditPersonalProfileActivity.onOptionSelected(editPersonalProfileActivity, 1);
        } else if (i == 1) {
            EditPersonalProfileActivity.onOptionSelected(editPersonalProfileActivity, 2);
        }
    }
}
