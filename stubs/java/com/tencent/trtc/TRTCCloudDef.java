package com.tencent.trtc;

/** Stand-in for the data types of Tencent's native TRTC SDK (see TRTCVoiceRoom). */
public class TRTCCloudDef {

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
