/*
 * Plays a downloaded animation file in a looping AnimView and reports the outcome to a suspended
 * coroutine as a Boolean. DownloadUtil calls either onSuccess or onError. onSuccess starts
 * playback and installs a listener whose failure and completion callbacks resume the continuation
 * with false or true. A download error resumes with false directly. A null file in onSuccess
 * resumes nothing, so the caller stays suspended on that path.
 */
package app.room.dialog;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.download.DownloadUtil;
import kotlinx.coroutines.CancellableContinuation;

import java.io.File;

public final class AnimLoadCallback extends DownloadUtil.DownloadCallback {
    public final AnimView animView;
    public final CancellableContinuation<Boolean> continuation;

    public AnimLoadCallback(AnimView animView, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.animView = animView;
        // The wildcard continuation is narrowed with an unchecked cast so resumeWith can take a
        // Boolean; only Boolean values are passed to it here.
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public void onSuccess(final File file, String path) {
        // A null file skips playback and leaves the continuation unresumed.
        if (file != null) {
            AnimView animView = this.animView;
            animView.startPlay(file);
            animView.setScaleType(ScaleType.FIT_XY);
            // The loop count is the largest int, so the clip repeats until playback ends by other
            // means or that many plays are reached.
            animView.setLoop(Integer.MAX_VALUE);
            animView.setAnimListener(new IAnimListener() {
                @Override
                public void onFailed(int errorType, String errorMsg) {
                    Boolean bool = Boolean.FALSE;
                    continuation.resumeWith(bool);
                    // After a playback failure the file that failed to play is removed, but only
                    // if it is still on disk.
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Boolean bool = Boolean.TRUE;
                    continuation.resumeWith(bool);
                }

                @Override
                public void onVideoRender(int i, AnimConfig animConfig) {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoDestroy() {
                }

                @Override
                public boolean onVideoConfigReady(AnimConfig config) {
                    // Uses the interface's default handling of the config.
                    return IAnimListener.DefaultImpls.onVideoConfigReady(this, config);
                }
            });
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failed download never touches the view and simply reports false.
        Boolean bool = Boolean.FALSE;
        this.continuation.resumeWith(bool);
    }
}
