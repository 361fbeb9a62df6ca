package app.gift;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

import app.download.DownloadUtil;

/**
 * The downloaded MP4 of a {@link GiftAnimTask}: played once in the VAP view; the task ends when it
 * has played, failed, or could not be downloaded.
 */
public final class Mp4DownloadCallback extends DownloadUtil.DownloadCallback {
    public final GiftAnimTask task;
    public final AnimView animView;

    public Mp4DownloadCallback(GiftAnimTask task, AnimView animView) {
        this.task = task;
        this.animView = animView;
    }

    @Override
    public void onSuccess(File file, String type) {
        Log.d("gift_task", "mp4 downloaded " + task.getTaskId());
        // Plays once.
        animView.setLoop(1);
        // The listener is set before startPlay, so the start event is not missed.
        animView.setAnimListener(new IAnimListener() {
            @Override
            public void onVideoStart() {
                // onStart goes straight to the callback, without the main-thread post that finish
                // uses.
                if (task.callback != null) task.callback.invoke("onStart");
            }

            @Override
            public void onVideoRender(int frameIndex, AnimConfig config) {
            }

            @Override
            public void onVideoComplete() {
                // Both the finished and the failed path end the task, so a failed play does not
                // hold the task open.
                finish("onFinished");
            }

            @Override
            public void onVideoDestroy() {
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                finish("onFailed");
            }
        });
        animView.startPlay(file);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("gift_task", "mp4 download error " + task.getTaskId());
        // A download error ends the task without telling the task's callback.
        task.complete();
    }

    /** Tells the task's caller how it ended and ends it, on the main thread. */
    private void finish(String result) {
        // The result callback and complete both run on the main thread, in that order.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (task.callback != null) task.callback.invoke(result);
            task.complete();
        });
    }
}
