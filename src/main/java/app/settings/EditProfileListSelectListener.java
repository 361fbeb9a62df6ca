package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.flow.BottomSheetListDialog;

/** The sex picked in the profile editor's list (0 男 = sex 1, 1 女 = sex 2) is saved; cancel (-1) saves nothing. */
public final class EditProfileListSelectListener implements BottomSheetListDialog.OnItemClickListener {
    public final EditPersonalProfileActivity activity;

    public EditProfileListSelectListener(EditPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, List<String> items) {
        if (position >= 0) {
            EditPersonalProfileActivity.updateSex(activity, position + 1);
        }
    }
}
