/*
 * Danmaku renderer that draws each item on a rounded rectangle. measure adds padding before the
 * base measurement, drawBackground fills an inset rounded rectangle, and drawStroke draws nothing.
 * The paint, color list and random generator are shared by every item this instance draws.
 */
package app.message.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.List;
import java.util.Random;

import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import kotlin.collections.CollectionsKt;

public final class RoundRectDanmakuStyle extends SpannedCacheStuffer {

    public final Paint paint = new Paint();

    public final List<Long> colors = CollectionsKt.listOf(new Long[]{48809537520L, 3429404415L, 3573517094L,
            3257063167L, 3179144493L});
    public final Random random = new Random();

    @Override
    public final void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Padding is set before super.measure so that the measured paintWidth and paintHeight
        // include it, and drawBackground sizes its rectangle from those.
        danmaku.padding = 12;
        super.measure(danmaku, paint, fromWorkerThread);
    }

    @Override
    public final void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        // Each danmaku gets a randomly picked background color
        paint.setColor(colors.get( random.nextInt(colors.size())).intValue());
        int radius = 30;
        int padding = 2;
        // Insets the rectangle by 2 on each side; a width of 100 at left 10 spans 12 to 108 with
        // corner radius 30.
        canvas.drawRoundRect(left + padding, top + padding, (left + danmaku.paintWidth - padding),
                (top + danmaku.paintHeight - padding), radius, radius, paint);
    }

    /**
     * The stroke is left out: only the rounded background is drawn behind the text.
     */
    @Override
    public final void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }
}
