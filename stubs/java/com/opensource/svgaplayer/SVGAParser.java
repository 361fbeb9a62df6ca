package com.opensource.svgaplayer;

import android.content.Context;

import java.net.URL;

/**
 * Stand-in for the SVGAPlayer animation renderer (JitPack only, not served): it fetches and
 * decodes nothing and answers every decode with {@link ParseCompletion#onError()}, so the
 * callers' no-animation paths run.
 */
public class SVGAParser {
    private static final SVGAParser shared = new SVGAParser(null);

    private Context context;
    private int frameWidth;
    private int frameHeight;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context;
    }

    /** The size the animations are decoded for (kept; nothing is decoded). */
    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback != null) {
            callback.onError();
        }
    }

    public interface ParseCompletion {
        void onError();
    }
}
