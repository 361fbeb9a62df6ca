package app.settings;

import android.net.Uri;

import app.upload.UploadCallback;
import app.util.ToastUtils;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel;

import ui.binding.EditPersonalProfileBinding;

/**
 * Upload callback for the avatar on the profile edit screen.
 */
public final class AvatarUploadCallback implements UploadCallback {
    public final EditPersonalProfileActivity activity;

    public AvatarUploadCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onFailure(Throwable th, String str) {
        int defaultValue = EditPersonalProfileActivity.DEFAULT_VALUE;
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        ((EditPersonalProfileBinding) editPersonalProfileActivity.getBinding()).root.post(new androidx.activity.j_2(editPersonalProfileActivity, 2));
        ToastUtils.showError(str);
    }

    @Override
    public final void onSuccess(Uri uri, String str) {
        jm.k_2.f(uri, "originPath");
        jm.k_2.f(str, "accessUrl");
        MineGeneralViewModel viewModel = this.activity.getViewModel();
        // Starts the save in the view model's scope with the CDN-rewritten URL.
        androidx.lifecycle.d1_2.a(viewModel, new AnimLoadListener(viewModel, str, null));
    }
}
