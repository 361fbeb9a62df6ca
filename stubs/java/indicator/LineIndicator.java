package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import navigator.PagerIndicator;

/**
 * Stand-in for MagicIndicator's line indicator (not served): a rounded line at the bottom under
 * the selected tab. Mode 2 draws it a third of the tab wide, centred; other modes the tab's width.
 */
public class LineIndicator extends View implements PagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float roundRadius;
    private int position;
    private int count = 1;

    public LineIndicator(Context context) {
        super(context);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    public int getSelectedPosition() {
        return position;
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        this.position = position;
        this.count = Math.max(totalCount, 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float tab = getWidth() / (float) count;
        // MagicIndicator's mode 2 draws a set line width; here it is a third of the tab, 40 px on
        // a 120 px tab.
        float width = mode == 2 ? tab / 3 : tab;
        float left = tab * position + (tab - width) / 2;
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(new RectF(left, getHeight() - height, left + width, getHeight()), roundRadius, roundRadius, paint);
    }
}
