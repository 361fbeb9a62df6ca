package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the SVGAPlayer animation renderer (JitPack only, not served): as the library does, it
 * fetches the file on a background thread and answers on the main thread; it decodes nothing, so a
 * file fetched is an empty animation ({@link SVGAVideoEntity}) and one that can't be fetched (or is
 * empty) is {@link ParseCompletion#onError()}. With no callback nobody waits for the file, and nothing
 * is fetched. A caller that takes no animation (no {@link ParseCompletion#onComplete}) hears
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
        if (callback == null) return;
        Thread fetch = new Thread(() -> {
            boolean fetched;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                try (InputStream in = connection.getInputStream()) {
                    fetched = in.readAllBytes().length > 0;
                }
            } catch (IOException e) {
                fetched = false;
            }
            boolean ok = fetched;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (ok) callback.onComplete(new SVGAVideoEntity());
                else callback.onError();
            });
        }, "svga-parser");
        fetch.setDaemon(true);
        fetch.start();
    }

    public interface ParseCompletion {
        /** The decoded animation; by default, for the callers that take none, {@link #onError()}. */
        default void onComplete(SVGAVideoEntity videoItem) {
            onError();
        }

        void onError();
    }
}
