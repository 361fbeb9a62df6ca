/*
 * Runnable that delivers an upload failure to its callback, passing the exception together with
 * its localized message.
 */
package app.upload;

import android.net.Uri;

public final class FailureTask implements Runnable {
    public final UploadCallback callback;
    public final Throwable error;

    public FailureTask(UploadCallback uploadCallback, Uri uri, Exception exc) {
        this.callback = uploadCallback;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Throwable th = this.error;
        // The localized message can be null when the exception carries no message.
        this.callback.onFailure(th, th.getLocalizedMessage());
    }
}
