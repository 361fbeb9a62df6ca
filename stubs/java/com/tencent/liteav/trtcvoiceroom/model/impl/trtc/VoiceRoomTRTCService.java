package com.tencent.liteav.trtcvoiceroom.model.impl.trtc;

import com.tencent.liteav.trtcvoiceroom.model.impl.base.TXCallback;

/**
 * Stand-in for the TRTC media service inside Tencent's voice-room component (see TRTCVoiceRoom):
 * keeps whether this user speaks (anchor) or listens, and answers as the SDK does on success.
 */
public class VoiceRoomTRTCService {
    private boolean anchor;

    public void switchToAnchor(TXCallback callback) {
        // Answers at once on the caller's thread; the SDK answers only after its role switch
        // completes.
        anchor = true;
        if (callback != null) {
            callback.onCallback(0, "switch to anchor success");
        }
    }

    /** Drops the TRTC event callback; the stand-in holds none. */
    public void releaseCallBack() {
    }
}
