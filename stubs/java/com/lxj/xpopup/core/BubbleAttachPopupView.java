package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's BubbleAttachPopupView (not served): an attached popup in a speech bubble;
 * it keeps the bubble's colour and lays out as {@link AttachPopupView}.
 */
public abstract class BubbleAttachPopupView extends AttachPopupView {
    public int bubbleBgColor;

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }
}
