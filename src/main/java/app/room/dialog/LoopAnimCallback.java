/*
 * Download callback that plays the downloaded animation file in an AnimView on repeat and reports
 * the outcome through a Boolean continuation. A download error resumes with false right away. Once
 * a downloaded file is playing, a LoopAnimListener attached to the view resumes the continuation
 * when playback completes or fails.
 */
package app.room.dialog;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

import app.download.DownloadUtil;

public final class LoopAnimCallback extends DownloadUtil.DownloadCallback {
    public final AnimView animView;
    public final sm.CancellableContinuation<Boolean> continuation;

    public LoopAnimCallback(AnimView animView, sm.CancellableContinuationImpl cancellableContinuation) {
        this.animView = animView;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onError(Throwable error) {
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(File file, String str) {
        if (file != null) {
            AnimView animView = this.animView;
            animView.startPlay(file);
            animView.setScaleType(ScaleType.FIT_XY);
            // The loop count is the largest int, so the view keeps repeating the file instead of
            // stopping after one pass.
            animView.setLoop(Integer.MAX_VALUE);
            animView.setAnimListener(new LoopAnimListener(this.continuation, file));
        }
    }
}
