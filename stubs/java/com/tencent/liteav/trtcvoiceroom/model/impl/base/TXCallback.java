package com.tencent.liteav.trtcvoiceroom.model.impl.base;

/** Stand-in for the result callback of Tencent's TRTC voice-room service (see TRTCVoiceRoom). */
public interface TXCallback {
    void onCallback(int code, String msg);
}
