package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup's PopupInfo (not served): how a popup is shown. The options keep the names
 * the app's code sets (the library's are obfuscated there); the stand-in lays every popup over its
 * activity the same way, so it only keeps them.
 */
public class PopupInfo {
    /** Whether the popup may open the soft keyboard (set as a Boolean). */
    public Boolean i;
    /** Whether a shadow lies behind the popup (set as a Boolean). */
    public Boolean d;
    public boolean s;
    public boolean p;
    /** Whether the popup is destroyed once dismissed. */
    public boolean r;
    /** The view an attached popup is shown at. */
    public android.view.View f;
    /** The popup's corner radius in pixels. */
    public int h;
}
