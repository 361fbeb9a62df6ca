package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for SVGAPlayer's dynamic parts of an animation (not served): the texts and the images
 * (by slot key) put into it, which its {@link SVGADrawable} draws.
 */
public class SVGADynamicEntity {
    final Map<String, TextPaint> texts = new LinkedHashMap<>();
    final Map<String, Bitmap> images = new LinkedHashMap<>();

    public void setDynamicText(String text, TextPaint textPaint) {
        texts.put(text, textPaint);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }
}
