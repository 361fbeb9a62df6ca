package app.gift;

import android.util.Log;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.net.MalformedURLException;

import app.download.DownloadUtil;

/**
 * The downloaded SVGA file of a {@link GiftAnimTask}: decoded for its view; the task ends when the
 * file can't be downloaded or decoded.
 */
public final class SvgaDownloadCallback extends DownloadUtil.DownloadCallback {
    public final GiftAnimTask task;

    public SvgaDownloadCallback(GiftAnimTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(File file, String type) {
        try {
            // The lambda is the decode-error path; it ends the task just as a failed download
            // does.
            SVGAParser.shareParser().decodeFromURL(file.toURI().toURL(), () -> {
                Log.d("gift_task", "svga decode error " + task.getTaskId());
                task.complete();
            });
        } catch (MalformedURLException e) {
            task.complete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("gift_task", "svga download error " + task.getTaskId());
        task.complete();
    }
}
