/*
 * Completion callback for room text sends that logs the code and message, joined by a space, at
 * debug level.
 */
package app.gift;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class TextMsgLogCallback implements TRTCVoiceRoomCallback.ActionCallback {
    @Override
    public final void onCallback(int code, String msg) {
        com.blankj.utilcode.util.LogUtils.d(code + " " + msg);
    }
}
