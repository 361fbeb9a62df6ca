package app.upload;

import android.net.Uri;

/** Answer of one upload: the file's address, or the error. */
public interface UploadCallback {
    void onSuccess(Uri uri, String url);

    /**
     * The message is empty when the error carries none.
     */
    void onFailure(Throwable error, String message);
}
