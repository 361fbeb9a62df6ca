package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnInputConfirmListener (not served): told the text an input popup confirms. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
