/*
 * Turns TRTC voice-room action results into user feedback. A nonzero code shows a toast, with the
 * "seat is used" message replaced by a Chinese seat-occupied text, and then the code is passed to
 * the wrapped function.
 */
package app.request;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import kotlin.jvm.functions.Function1;

import toast.ToastUtils;

public final class SeatActionCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final Function1 callback;

    public SeatActionCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int code, String msg) {
        if (code != 0) {
            if ("seat is used".equals(msg)) {
                ToastUtils.show("麦位已被占用");
            } else {
                ToastUtils.show(msg);
            }
        }
        // Runs on success as well, so the function receives 0 and has to branch on the code
        // itself.
        callback.invoke(code);
        com.blankj.utilcode.util.LogUtils.d(code, msg);
    }
}
