package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the app's SVGA view of the SVGAPlayer library (not served): a plain SVGAImageView. */
public class CosmoSVGAImageView extends SVGAImageView {
    public CosmoSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
