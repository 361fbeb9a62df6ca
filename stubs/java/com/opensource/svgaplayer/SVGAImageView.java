package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's animation view (not served): an ImageView showing the drawable it is
 * given. Playing an animation reports its first step on start and, after its loops, its end to the
 * {@link SVGACallback}; the stand-in decodes no frames, so each loop lasts {@link #LOOP_MS}. Loops 0
 * play until stopped; {@link FillMode#Clear} takes the drawable off at the end.
 */
public class SVGAImageView extends ImageView {
    /** How long one loop of an (undecoded) animation plays here. */
    static final long LOOP_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loops;
    private FillMode fillMode;
    private Runnable end;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public enum FillMode {
        Clear
    }

    public boolean isAnimating() {
        return end != null;
    }

    public void stopAnimation() {
        if (end != null) main.removeCallbacks(end);
        end = null;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public void startAnimation() {
        if (videoItem == null) return;
        stopAnimation();
        Runnable played = () -> {
            end = null;
            if (fillMode == FillMode.Clear) setImageDrawable(null);
            if (callback != null) callback.onFinished();
        };
        end = played;
        if (callback != null) callback.onStep(0, 0.0);
        if (loops > 0) main.postDelayed(played, loops * LOOP_MS);
    }
}
