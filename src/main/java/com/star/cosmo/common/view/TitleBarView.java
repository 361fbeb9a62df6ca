/*
 * Builds the title bar in code, with a FrameLayout stacking three parts: a back button at the
 * start, a centred title, and at the end a row holding the second button and then the menu button.
 * Every button is 48dp square. The back button finishes the hosting activity. The title and back
 * icon can be restyled, and the two right buttons are handed out without icons through their
 * getters for callers to set up.
 */
package com.star.cosmo.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: back on the left (closes the screen), the title in the middle, and on the
 * right a second button and the menu button.
 */
public class TitleBarView extends FrameLayout {
    private final ImageButton backButton;
    private final TextView titleView;
    private final ImageButton subBtn;
    private final ImageButton menu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp rounded to pixels, for example 144 px at density 3, is used for each button and for
        // the right row's height.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        backButton = new ImageButton(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // With no background, the button shows only its icon, without the default button frame.
        backButton.setBackground(null);
        backButton.setOnClickListener(v -> {
            // The view's context may be a wrapper around the activity, so wrappers are unwrapped
            // until an Activity is found. If none is found, the tap does nothing.
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c instanceof Activity) ((Activity) c).finish();
        });
        addView(backButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF212121);
        // The title is centred in the whole bar, not between the buttons, so a long title can run
        // under them.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout right = new LinearLayout(context);
        subBtn = new ImageButton(context);
        subBtn.setBackground(null);
        menu = new ImageButton(context);
        menu.setBackground(null);
        right.addView(subBtn, new LinearLayout.LayoutParams(size, size));
        right.addView(menu, new LinearLayout.LayoutParams(size, size));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setBackButton(int drawableRes) {
        backButton.setImageResource(drawableRes);
    }

    public ImageButton getMenu() {
        return menu;
    }

    public ImageButton getSubBtn() {
        return subBtn;
    }
}
