package com.opensource.svgaplayer;

/** Stand-in for SVGAPlayer's playback callback (not served): the stand-in view plays nothing, so it is never told. */
public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
