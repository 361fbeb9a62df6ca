package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

/**
 * Stand-in for TUIKit's SelectTextHelper (TUIKit, not served): text selection in a chat message's
 * text. The chat stand-in selects no text, so nothing makes one.
 */
public class SelectTextHelper {

    /** A tap on the helper's text: there is no selection here to close. */
    public static void onTextClick(SelectTextHelper helper, View view) {
    }
}
