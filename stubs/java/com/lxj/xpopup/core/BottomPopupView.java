package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's BottomPopupView (not served): a popup whose layout sits at the bottom of the screen, see {@link BasePopupView}. */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
