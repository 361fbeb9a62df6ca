/*
 * Draws one ring that grows and restarts, redrawing itself every 50 ms while started.
 */
package com.star.cosmo.room.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The ripple around a seat's avatar while its user speaks. */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean waveStart;
    private float phase;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x99FFFFFF);
    }

    /** Starts or stops the ripple. */
    public void setWaveStart(boolean start) {
        waveStart = start;
        invalidate();
    }

    public boolean isWaveStart() {
        return waveStart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning before the repost ends the loop; phase is kept, so a restart resumes mid-ring.
        if (!waveStart) return;
        // For a 100×80 view max is 40: stroke 4, radius 28 at phase 0 growing toward 40; phase
        // wraps after 20 frames, about one second.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(max / 10f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.7f + 0.3f * phase), paint);
        phase = (phase + 0.05f) % 1f;
        postInvalidateDelayed(50);
    }
}
