/*
 * Download callback that plays the downloaded animation in an AnimView and reports the outcome
 * through a Boolean continuation. Errors resume with false at once. When a file arrives, a
 * PlayAnimListener resumes the continuation after playback completes or fails.
 */
package app.room.dialog;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

import kotlinx.coroutines.CancellableContinuation;

import app.download.DownloadUtil;

public final class PlayAnimCallback extends DownloadUtil.DownloadCallback {
    public final AnimView animView;
    public final CancellableContinuation<Boolean> continuation;

    public PlayAnimCallback(AnimView animView, CancellableContinuation<Boolean> cancellableContinuation) {
        this.animView = animView;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onError(Throwable error) {
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(File file, String str) {
        // A null file resumes the continuation with false, so the waiting coroutine does not
        // stay suspended.
        if (file != null) {
            AnimView animView = this.animView;
            animView.startPlay(file);
            animView.setScaleType(ScaleType.FIT_XY);
            // The listener gets the file so that it can delete it if playback fails.
            animView.setAnimListener(new PlayAnimListener(this.continuation, file));
        } else {
            this.continuation.resumeWith(Boolean.FALSE);
        }
    }
}
