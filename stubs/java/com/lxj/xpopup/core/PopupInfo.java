package com.lxj.xpopup.core;

/** Stand-in for XPopup's PopupInfo (not served): how a popup is shown. */
public class PopupInfo {
}
