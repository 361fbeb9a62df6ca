package app.progress;

import android.net.Uri;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Tells a progress listener how an upload ended: (2, address) when stored, (997, why) when it failed. */
public final class UploadCallback implements app.upload.UploadCallback {
    public final Function1<Pair<Integer, String>, ?> progress;

    /**
     * Takes a raw Function1, so the listener's type is not checked here.
     */
    public UploadCallback(Function1 progress) {
        this.progress = progress;
    }

    @Override
    public void onSuccess(Uri uri, String url) {
        progress.invoke(new Pair<>(2, url));
    }

    @Override
    public void onFailure(Throwable error, String message) {
        // A null message becomes "", so the listener always gets a non-null second value.
        progress.invoke(new Pair<>(997, message == null ? "" : message));
    }
}
