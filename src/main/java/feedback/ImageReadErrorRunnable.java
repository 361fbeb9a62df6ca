package feedback;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.ui.PublishPosterActivity;

/** Posted when the pick stops at a picked file that can't be read (kind 2): the loading dialog closes. */
public final class ImageReadErrorRunnable implements Runnable {
    public final PublishPosterActivity activity;
    public final int kind;

    public ImageReadErrorRunnable(PublishPosterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Hiding the loading dialog is a UI change, so this has to run on the main thread.
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
    }
}
