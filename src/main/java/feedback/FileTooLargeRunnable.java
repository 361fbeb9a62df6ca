package feedback;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.square.ui.PublishPosterActivity;

/** Posted when the pick stops at a picked file over the size limit (kind 1): the loading dialog closes. */
public final class FileTooLargeRunnable implements Runnable {
    public final PublishPosterActivity activity;
    public final int kind;

    public FileTooLargeRunnable(PublishPosterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This hides the loading dialog, which is a UI change, so it must run on the main thread.
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
    }
}
