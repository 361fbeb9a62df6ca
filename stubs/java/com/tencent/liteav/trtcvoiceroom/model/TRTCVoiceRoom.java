package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.trtcvoiceroom.model.impl.trtc.VoiceRoomTRTCService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's TRTC voice-room component (TRTCVoiceRoom over the native LiteAV TRTC SDK
 * and Tencent IM), a voice/RTC media service that can't run here: it keeps the room it entered and
 * the microphone state it is told, answers each call as the SDK does on success, and carries no
 * audio.
 */
public final class TRTCVoiceRoom {
    private static TRTCVoiceRoom instance;

    private final VoiceRoomTRTCService trtcService = new VoiceRoomTRTCService();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private int roomId = -1;
    private boolean microphoneStarted;
    private boolean localAudioMuted;

    private TRTCVoiceRoom() {
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        this.roomId = roomId;
        if (callback != null) {
            callback.onCallback(0, "enter room success.");
        }
    }

    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        roomId = -1;
        microphoneStarted = false;
        if (callback != null) {
            callback.onCallback(0, "exit room success.");
        }
    }

    public void startMicrophone() {
        microphoneStarted = true;
    }

    public void stopMicrophone() {
        microphoneStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    /** Answers with a user info holding just the id of each user asked for. */
    public void getUserInfoList(List<String> userIdList, TRTCVoiceRoomCallback.UserListCallback callback) {
        List<TRTCVoiceRoomDef.UserInfo> list = new ArrayList<>();
        if (userIdList != null) {
            for (String userId : userIdList) {
                TRTCVoiceRoomDef.UserInfo userInfo = new TRTCVoiceRoomDef.UserInfo();
                userInfo.userId = userId;
                list.add(userInfo);
            }
        }
        if (callback != null) {
            callback.onCallback(0, "success", list);
        }
    }

    public VoiceRoomTRTCService getVoiceRoomTRTCService() {
        return trtcService;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
