package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.flow.BottomSheetListDialog;

/**
 * The sex list of the profile editor (EditProfileListClick): item 0 (男) saves sex 1 and item 1 (女)
 * saves sex 2; cancel (-1) saves nothing.
 */
public final class CameraPermissionCallback implements BottomSheetListDialog.OnItemClickListener {

    public final EditPersonalProfileActivity activity;

    public CameraPermissionCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onResult(int i, List<String> list) {
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        if (i == 0) {
            EditPersonalProfileActivity.updateSex(editPersonalProfileActivity, 1);
        } else if (i == 1) {
            EditPersonalProfileActivity.updateSex(editPersonalProfileActivity, 2);
        }
    }
}
