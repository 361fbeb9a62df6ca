package square;

import android.net.Uri;

import app.upload.UploadCallback;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.ui.PublishPosterActivity;

import images.LocalImage;

import java.util.ArrayList;

import toast.ToastUtils;

/**
 * The answer of one picked file's upload: its address is kept on the entry, and publishing opens
 * again once every entry of the batch has one; a failed upload is toasted and the loading dialog
 * closed.
 */
public final class MediaUploadCallback implements UploadCallback {
    public final LocalImage image;
    public final ArrayList<LocalImage> images;
    public final PublishPosterActivity activity;

    public MediaUploadCallback(LocalImage image, ArrayList<LocalImage> images, PublishPosterActivity activity) {
        this.image = image;
        this.images = images;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri uri, String url) {
        // The address is stored before the check, so checkUploadsFinished counts this entry as
        // done.
        image.remoteUrl = url;
        PublishPosterActivity.checkUploadsFinished(images, activity);
    }

    @Override
    public void onFailure(Throwable error, String message) {
        // On failure the entry keeps no address and no finish check runs from here; only the
        // loading dialog closes.
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
    }
}
