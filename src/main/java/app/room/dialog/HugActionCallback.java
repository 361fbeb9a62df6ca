/*
 * Relays the result of a voice-room action to an optional callback. Code 0 forwards 0 and shows a
 * fixed success toast. Any other code forwards 999 and shows the message that came with the
 * result.
 */
package app.room.dialog;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.jvm.functions.Function1;

import toast.ToastUtils;

public final class HugActionCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final Function1 $callback;

    public HugActionCallback(Function1 function1) {
        this.$callback = function1;
    }

    @Override
    public final void onCallback(int i10, String str) {
        Function1 function1 = this.$callback;
        // Every non-zero code collapses to 999, so the callback cannot tell failure reasons apart;
        // only the toast text in str differs.
        if (i10 != 0) {
            if (function1 != null) {
                function1.invoke(999);
            }
            ToastUtils.show(str);
            return;
        }
        if (function1 != null) {
            function1.invoke(0);
        }
        ToastUtils.show("抱下麦成功");
    }
}
