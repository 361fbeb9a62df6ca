/*
 * Plays a gift's downloaded SVGA once. onSuccess turns the file into a file URL and hands it to
 * the shared SVGAParser. On decode, the view is taken from the task's weak reference and set to a
 * single loop with a callback. The end of playback, a missing view, a decode error, a bad URL and
 * a download error all lead to task.complete(). Only the playback path also invokes the task's
 * callback.
 */
package app.gift;

import android.util.Log;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.net.MalformedURLException;

import app.download.DownloadUtil;

/**
 * The downloaded SVGA file of a {@link GiftAnimTask}: decoded and played once in its view; the task
 * ends when it has played, or when the file can't be downloaded or decoded.
 */
public final class SvgaDownloadCallback extends DownloadUtil.DownloadCallback {
    /**
     * Final and set once, so every callback below finishes the same task.
     */
    public final GiftAnimTask task;

    public SvgaDownloadCallback(GiftAnimTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(File file, String type) {
        try {
            // decodeFromURL needs a URL, so the local file becomes a file: URL. A
            // MalformedURLException from toURL is treated like a failed decode.
            SVGAParser.shareParser().decodeFromURL(file.toURI().toURL(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The view is held weakly. If it has been collected, onFinished could never
                    // fire, so the task is completed here instead.
                    SVGAImageView view = task.svgaRef.get();
                    if (view == null) {
                        task.complete();
                        return;
                    }
                    view.setVideoItem(videoItem);
                    // With one loop and FillMode.Clear the animation plays a single pass and
                    // leaves the view cleared, and onFinished then ends the task.
                    view.setLoops(1);
                    view.setFillMode(SVGAImageView.FillMode.Clear);
                    view.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            // The task's callback is told first, with the "onFinished" string, and
                            // only then is the task completed.
                            if (task.callback != null) task.callback.invoke("onFinished");
                            task.complete();
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }
                    });
                    view.startAnimation();
                }

                @Override
                public void onError() {
                    Log.d("gift_task", "svga decode error " + task.getTaskId());
                    task.complete();
                }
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
