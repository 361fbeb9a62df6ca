package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's animation view (not served): a plain ImageView, since the stand-in
 * parser yields no animation to play.
 */
public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SVGACallback callback;

    /** Never: the stand-in parser yields no animation to play. */
    public boolean isAnimating() {
        return false;
    }

    public void stopAnimation() {
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }
}
