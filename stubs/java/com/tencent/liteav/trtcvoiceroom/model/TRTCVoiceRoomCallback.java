package com.tencent.liteav.trtcvoiceroom.model;

import java.util.List;

/** Stand-in for the callbacks of Tencent's TRTC voice-room component (see TRTCVoiceRoom). */
public class TRTCVoiceRoomCallback {

    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list);
    }
}
