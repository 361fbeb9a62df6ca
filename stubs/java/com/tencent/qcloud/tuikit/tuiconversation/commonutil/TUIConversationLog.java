package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import android.util.Log;

/** Stand-in for TUIKit's TUIConversationLog (TUIKit, not served): writes to the Android log. */
public final class TUIConversationLog {
    private TUIConversationLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
