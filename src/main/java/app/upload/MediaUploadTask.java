package app.upload;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads one picked file (a file or content Uri) through {@link MediaUploader}; a Uri that names
 * no readable file fails at once. {@code isVideo} tells a video from an image.
 */
public final class MediaUploadTask implements Runnable {
    public final Uri uri;
    public final boolean isVideo;
    public final UploadCallback callback;

    public MediaUploadTask(Uri uri, boolean isVideo, UploadCallback callback) {
        this.uri = uri;
        this.isVideo = isVideo;
        this.callback = callback;
    }

    @Override
    public void run() {
        File file = UriUtils.uri2File(uri);
        // A missing or unreadable file fails on the main thread, which is the same thread
        // MediaUploader answers on.
        if (file == null || !file.canRead()) {
            Exception error = new FileNotFoundException("no file for " + uri);
            new Handler(Looper.getMainLooper()).post(new FailureTask(callback, uri, error));
            return;
        }
        // upload starts its own thread, so run returns at once.
        MediaUploader.upload(file.getPath(), callback);
    }
}
