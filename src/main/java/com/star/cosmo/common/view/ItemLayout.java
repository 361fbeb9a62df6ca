/*
 * A form row built in code. The title takes its text from il_title and stretches over the free
 * width. The value keeps its natural width at the right end, and its text comes later through
 * setSubTitle1.
 */
package com.star.cosmo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import symeili.top.aowu.R;

/** A row of a form: its title (attribute il_title) on the left, its value on the right. */
public class ItemLayout extends LinearLayout {
    private final TextView subTitle1;

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        // The title is read before recycle. A layout without il_title gives null, which leaves the
        // title empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
        title.setText(a.getString(R.styleable.ItemLayout_il_title));
        a.recycle();
        title.setTextColor(0xFFFFFFFF);
        // Zero width with weight 1 gives the title all the space the value does not take.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        subTitle1 = new TextView(context);
        subTitle1.setTextColor(0xFFB0BEC5);
        addView(subTitle1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSubTitle1(String text) {
        subTitle1.setText(text);
    }

}
