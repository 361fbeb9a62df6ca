package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/** Stand-in for XPopup's entry (not served): the builder that shows a custom popup. */
public final class XPopup {
    private XPopup() {
    }

    public static final class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        private android.view.View atView;

        /** Shows an attached popup next to {@code view}. */
        public Builder atView(android.view.View view) {
            atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            if (popupView instanceof com.lxj.xpopup.core.AttachPopupView) {
                ((com.lxj.xpopup.core.AttachPopupView) popupView).atView = atView;
            }
            return popupView;
        }
    }
}
