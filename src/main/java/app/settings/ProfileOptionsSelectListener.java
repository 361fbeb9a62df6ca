package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.List;

import app.common.flow.BottomSheetListDialog;

/** The avatar's option: picking from the album opens the picker for one image (request 17). */
public final class ProfileOptionsSelectListener implements BottomSheetListDialog.OnItemClickListener {
    public final EditPersonalProfileActivity activity;

    public ProfileOptionsSelectListener(EditPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, List<String> items) {
        if (position == 0) {
            activity.pickImages(17);
        }
    }
}
