package com.tencent.liteav.trtcvoiceroom.model;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

/** Stand-in for the event listener of Tencent's TRTC voice-room component (see TRTCVoiceRoom). */
public interface TRTCVoiceRoomDelegate {
    void onError(int code, String message);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    void onRoomDestroy(String roomId);

    void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo);

    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void getSeatInfoList(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onSeatMute(int index, boolean isMute);

    void onUserMicrophoneMute(String userId, boolean mute);

    void onSeatClose(int index, boolean isClose);

    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onReceiveNewInvitation(String id, String inviter, String cmd, String content);

    void onInviteeAccepted(String id, String invitee);

    void onInviteeRejected(String id, String invitee);

    void onInvitationCancelled(String id, String inviter);
}
