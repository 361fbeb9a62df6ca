/*
 * Receives the outcome of an avatar upload for the profile-edit screen. A failure hides the
 * screen's loading view and shows the error text in a toast. A success launches UpdateAvatarBlock
 * in the screen's view model with the returned access URL.
 */
package app.settings;

import android.net.Uri;

import app.upload.UploadCallback;
import toast.ToastUtils;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel;

import binding.MineEditPersonalProfileActivityBinding;
import com.star.cosmo.common.ktx.LoadingViewKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import profile.UpdateAvatarBlock;

public final class AvatarUploadCallback implements UploadCallback {
    public final EditPersonalProfileActivity activity;

    public AvatarUploadCallback(EditPersonalProfileActivity editPersonalProfileActivity) {
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onFailure(Throwable th, String str) {
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        ((MineEditPersonalProfileActivityBinding) editPersonalProfileActivity.getBinding()).rootView.post(() -> LoadingViewKt.toggleVisibility(editPersonalProfileActivity.getLoadingView(), false));
        // When delivered through FailureTask this is the exception's localized message, which is
        // null when the exception has none.
        ToastUtils.showError(str);
    }

    @Override
    public final void onSuccess(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, "originPath");
        Intrinsics.checkNotNullParameter(str, "accessUrl");
        MineGeneralViewModel viewModel = this.activity.getViewModel();
        // The request lives in the view model's scope, so it can outlive this callback but stops
        // if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAvatarBlock(viewModel, str, null));
    }
}
