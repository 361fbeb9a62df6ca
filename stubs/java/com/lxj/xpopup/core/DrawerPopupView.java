package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's DrawerPopupView (not served): a popup shown over the screen, see {@link BasePopupView}. */
public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }
}
