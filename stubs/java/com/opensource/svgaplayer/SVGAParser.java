package com.opensource.svgaplayer;

import android.content.Context;

import java.net.URL;

/**
 * Stand-in for the SVGAPlayer animation renderer (JitPack only, not served): it fetches and
 * decodes nothing and answers every decode with an empty animation ({@link SVGAVideoEntity}).
 * A caller that takes no animation (no {@link ParseCompletion#onComplete}) hears
 * {@link ParseCompletion#onError()}, so its no-animation path runs.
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
            callback.onComplete(new SVGAVideoEntity());
        }
    }

    public interface ParseCompletion {
        /** The decoded animation; by default, for the callers that take none, {@link #onError()}. */
        default void onComplete(SVGAVideoEntity videoItem) {
            onError();
        }

        void onError();
    }
}
