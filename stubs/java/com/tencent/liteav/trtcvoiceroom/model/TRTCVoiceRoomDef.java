package com.tencent.liteav.trtcvoiceroom.model;

import java.util.HashMap;

/** Stand-in for the data types of Tencent's TRTC voice-room component (see TRTCVoiceRoom). */
public class TRTCVoiceRoomDef {

    public static class SeatInfo {
        public static final int STATUS_UNUSED = 0;
        public static final int STATUS_USED = 1;
        public static final int STATUS_CLOSE = 2;

        public int status;
        public boolean mute;
        public String userId;
    }

    public static class RoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
        public int userLevel;
        public int gender;
        public HashMap<String, byte[]> customInfo = new HashMap<>();
    }
}
