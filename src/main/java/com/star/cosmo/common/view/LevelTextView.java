package com.star.cosmo.common.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A user's level badge: "Lv.N" on a pill, blue for the personal (wealth) level, pink for the
 * anchor (charm) level, grey while the level's rank is not active.
 */
public class LevelTextView extends AppCompatTextView {
    public static final int TYPE_PERSONAL = 0;
    public static final int TYPE_ANCHOR = 1;

    public LevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(0xFFFFFFFF);
        // 4dp of padding at the sides (12px at density 3) and none at the top or bottom.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    /**
     * @param type   0 the personal level, 1 the anchor level
     * @param state  0 the rank is active, else inactive
     * @param level  the level shown
     */
    public void setLevel(int type, int state, int level) {
        setText("Lv." + level);
        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        // Inactive grey overrides the type; any type other than TYPE_ANCHOR is blue.
        pill.setColor(state != 0 ? 0xFF9E9E9E : type == TYPE_ANCHOR ? 0xFFE91E63 : 0xFF1E88E5);
        setBackground(pill);
    }

    /** A level whose rank stays active until {@code activeUntil} (seconds); past it, the rank is inactive. */
    public void setLevel(int type, int level, long activeUntil) {
        // activeUntil is in seconds and the clock in milliseconds, so 60 becomes 60000. A time
        // equal to now counts as inactive.
        setLevel(type, activeUntil * 1000 > System.currentTimeMillis() ? 0 : 1, level);
    }
}
