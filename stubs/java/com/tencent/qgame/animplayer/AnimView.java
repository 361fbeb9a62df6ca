package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

/**
 * Stand-in for the VAP animation player's AnimView (VAP decodes video with MediaCodec and draws
 * with OpenGL, which can't run here). It draws nothing; playing a file reports its start on the
 * main thread and, after the number of plays set by setLoop (1 unless set), its completion and
 * end; a file that isn't there fails (VAP's error 10007). A loop of Integer.MAX_VALUE plays until
 * stopPlay, which ends it.
 */
public class AnimView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IAnimListener listener;
    private int loop = 1;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private File playing;
    private File lastPlayed;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /** The file playing now, or null. */
    public File getPlaying() {
        return playing;
    }

    /** The file started last, kept after it has ended; null before the first. */
    public File getLastPlayed() {
        return lastPlayed;
    }

    public boolean isRunning() {
        return playing != null;
    }

    public void startPlay(File file) {
        main.post(() -> play(file));
    }

    private void play(File file) {
        IAnimListener l = listener;
        if (file == null || !file.exists()) {
            if (l != null) l.onFailed(10007, "file not exist");
            return;
        }
        playing = file;
        lastPlayed = file;
        if (l != null) {
            l.onVideoConfigReady(new AnimConfig());
            l.onVideoStart();
        }
        // Any loop but Integer.MAX_VALUE ends on the next main-thread turn, with no playing time,
        // repeats or onVideoRender; VAP plays each loop for the video's length.
        if (loop != Integer.MAX_VALUE) {
            main.post(() -> {
                if (playing != file) return;
                playing = null;
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onVideoDestroy();
                }
            });
        }
    }

    public void stopPlay() {
        if (playing == null) return;
        playing = null;
        if (listener != null) listener.onVideoDestroy();
    }
}
