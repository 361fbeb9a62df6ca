/*
 * Plays a downloaded start animation and, while it runs, hides an overlay image and a second
 * end-animation view, then shows them again when it finishes. onSuccess starts playback and
 * installs a listener. onVideoStart hides both views. onVideoComplete resumes the suspended caller
 * with true and then restores the views. onFailed resumes with false and deletes the file. All
 * view changes are posted to the main looper, so they run on the UI thread whatever thread invokes
 * the listener.
 */
package app.room.dialog;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.download.DownloadUtil;
import pe.ViewUtils;
import kotlinx.coroutines.CancellableContinuation;

import java.io.File;

public final class AnimStartCallback extends DownloadUtil.DownloadCallback {
    public final AnimView animView;
    public final CancellableContinuation<Boolean> continuation;
    /**
     * Read only for its rankType, to decide which views reappear after the animation.
     */
    public final GameSingingDialog stateHolder;
    public final ImageView imageView;
    public final AnimView endAnimView;

    public AnimStartCallback(AnimView animView, CancellableContinuation<Boolean> cancellableContinuation, GameSingingDialog gameSingingDialog, ImageView imageView, AnimView animView2) {
        this.animView = animView;
        this.continuation = cancellableContinuation;
        this.stateHolder = gameSingingDialog;
        this.imageView = imageView;
        this.endAnimView = animView2;
    }

    @Override
    public void onSuccess(final File file, String path) {
        // A null file starts nothing and leaves the continuation unresumed.
        if (file != null) {
            AnimView animView = this.animView;
            animView.startPlay(file);
            animView.setScaleType(ScaleType.FIT_XY);
            animView.setAnimListener(new IAnimListener() {
                @Override
                public void onFailed(int errorType, String errorMsg) {
                    Boolean bool = Boolean.FALSE;
                    continuation.resumeWith(bool);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Boolean bool = Boolean.TRUE;
                    // The caller is resumed before the views are restored; the posted Runnable
                    // runs later on the main thread.
                    continuation.resumeWith(bool);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            GameSingingDialog gameSingingDialog = stateHolder;
                            // The image view is shown in every case. For rankType 6 the end
                            // animation view is shown as well; for any other rankType only the
                            // image view is shown.
                            ViewUtils.setVisible(imageView, true);
                            if (gameSingingDialog.rankType == 6) {
                                ViewUtils.setVisible(endAnimView, true);
                            } else {
                                ViewUtils.setVisible(imageView, true);
                            }
                        }
                    });
                }

                @Override
                public void onVideoRender(int frameIndex, AnimConfig config) {
                }

                @Override
                public void onVideoStart() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            // Both views stay hidden from the start of playback until
                            // onVideoComplete; a playback failure leaves them hidden.
                            ViewUtils.setVisible(imageView, false);
                            ViewUtils.setVisible(endAnimView, false);
                        }
                    });
                }

                @Override
                public void onVideoDestroy() {
                }

                @Override
                public boolean onVideoConfigReady(AnimConfig config) {
                    return IAnimListener.DefaultImpls.onVideoConfigReady(this, config);
                }
            });
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failed download reports false without starting playback or changing any view.
        Boolean bool = Boolean.FALSE;
        this.continuation.resumeWith(bool);
    }
}
