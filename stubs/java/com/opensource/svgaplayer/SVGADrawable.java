package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.Map;

/**
 * Stand-in for SVGAPlayer's drawable (not served): with no decoded frames to draw, it draws the
 * dynamic parts it was given from the top left: its texts one under another, then its images in a row.
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
        float y = 0;
        for (Map.Entry<String, TextPaint> text : dynamicItem.texts.entrySet()) {
            y += text.getValue().getTextSize();
            canvas.drawText(text.getKey(), 0, y, text.getValue());
        }
        float x = 0;
        for (Bitmap image : dynamicItem.images.values()) {
            canvas.drawBitmap(image, x, y, null);
            x += image.getWidth();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
