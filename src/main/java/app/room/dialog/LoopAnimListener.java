/*
 * Animation listener that turns the end of an AnimView playback into a Boolean result on a
 * continuation: true when the video completes, false when it fails. On failure it also deletes the
 * played file. The start, render and destroy callbacks do nothing.
 */
package app.room.dialog;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

public final class LoopAnimListener implements IAnimListener {
    public final sm.CancellableContinuation<Boolean> continuation;
    public final File file;

    public LoopAnimListener(sm.CancellableContinuation<? super Boolean> continuation, File file) {
        // Only Boolean values are ever passed to the continuation here, so narrowing its type from
        // ? super Boolean to Boolean does not change what it receives.
        this.continuation = (sm.CancellableContinuation<Boolean>) continuation;
        this.file = file;
    }

    @Override
    public final void onFailed(int errorType, String str) {
        this.continuation.resumeWith(Boolean.FALSE);
        File file = this.file;
        // The failed file is removed from disk after the continuation is resumed; the exists check
        // skips deletion when the file is already gone.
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
        // Config readiness is left to the interface's default implementation rather than decided
        // here.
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
