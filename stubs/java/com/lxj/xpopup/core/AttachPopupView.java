package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's AttachPopupView (not served): a popup shown next to the view it was built {@code atView}, see {@link BasePopupView}. */
public abstract class AttachPopupView extends BasePopupView {
    /** The view the popup is shown at, or null. */
    public android.view.View atView;

    public AttachPopupView(Context context) {
        super(context);
    }
}
