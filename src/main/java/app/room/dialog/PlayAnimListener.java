/*
 * Animation listener that turns the end of an AnimView playback into a Boolean result on a kotlinx
 * continuation: true on completion and false on failure, with the played file deleted after a
 * failure. The start, render and destroy callbacks do nothing.
 */
package app.room.dialog;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

import kotlinx.coroutines.CancellableContinuation;

public final class PlayAnimListener implements IAnimListener {
    public final CancellableContinuation<Boolean> continuation;
    public final File file;

    public PlayAnimListener(CancellableContinuation<? super Boolean> continuation, File file) {
        // Only Boolean values are passed to the continuation, so treating it as
        // CancellableContinuation<Boolean> fits its ? super Boolean parameter.
        this.continuation = (CancellableContinuation<Boolean>) continuation;
        this.file = file;
    }

    @Override
    public final void onFailed(int errorType, String str) {
        this.continuation.resumeWith(Boolean.FALSE);
        File file = this.file;
        // The exists check skips deletion when the file is already gone; the continuation has been
        // resumed with false before this.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public final void onVideoComplete() {
        this.continuation.resumeWith(Boolean.TRUE);
    }

    @Override
    public final boolean onVideoConfigReady(AnimConfig animConfig) {
        return IAnimListener.DefaultImpls.onVideoConfigReady(this, animConfig);
    }

    @Override
    public final void onVideoDestroy() {
    }

    @Override
    public final void onVideoRender(int frameIndex, AnimConfig animConfig) {
    }

    @Override
    public final void onVideoStart() {
    }
}
