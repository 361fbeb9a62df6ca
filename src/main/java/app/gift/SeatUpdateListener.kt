/*
 * Contract between RoomManager and the room screen: an implementer supplies the abstract callbacks
 * for seats, volumes, signalling, mic and room state, audience and invitation events. The default
 * methods at the end only forward RoomManager's second set of names onto those callbacks.
 * Overriding the abstract method is therefore enough to receive calls under either name.
 */
package app.gift

import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.bean.signalling.DataSignal
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtc.TRTCCloudDef

/**
 * What [RoomManager] tells the room screen (RoomBaseViewModel): seat, mic and room changes and the
 * voice room's events. RoomManager calls some of them by a second name, which forwards.
 */
interface SeatUpdateListener {
    fun onSeatListUpdate(seatBeanList: List<SeatBean>)
    fun onUserVoiceVolume(volumeInfos: List<TRTCCloudDef.TRTCVolumeInfo>?)
    fun onSignalReceived(businessID: Int, business: Int, data: DataSignal, uiData: TRTCVoiceRoomDef.UserInfo?)
    fun updateBigHead(seatBean: SeatBean?)
    fun onMicStatusChanged(state: RoomManager.RoomState?)
    fun onSeatScoreRefresh()
    fun onRoomLeft()
    fun onRecvRoomTextMsg(roomId: String?, userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun getSeatInfoList(list: List<TRTCVoiceRoomDef.SeatInfo?>?)
    fun onAudienceEnter(userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun onAudienceExit(userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun onSeatClose(index: Int, isClose: Boolean)
    fun onSeatMute(index: Int, isMute: Boolean)
    fun onUserMicrophoneMute(userId: String?, mute: Boolean)
    fun onRoomDestroy(roomId: String?)
    fun onError(errorCode: Int, errorMessage: String?)
    fun onWarning(warningCode: Int, warningMsg: String?)
    fun onDebugLog(message: String?)
    fun onReceiveNewInvitation(inviter: String?, cmd: String?, content: String?, data: String?)
    fun onInviteeAccepted(invitee: String?, data: String?)
    fun onInviteeRejected(invitee: String?, data: String?)
    fun onInvitationCancelled(inviter: String?, data: String?)

    /**
     * The non-null state is passed to onMicStatusChanged, whose parameter is nullable, so that
     * method must still handle null from its direct callers.
     */
    fun onRoomStateChanged(state: RoomManager.RoomState) = onMicStatusChanged(state)
    fun onSeatListUpdated(seatList: List<SeatBean>) = onSeatListUpdate(seatList)
    fun onHostSeatUpdated(hostSeat: SeatBean) = updateBigHead(hostSeat)
    fun onRefreshRequested() = onSeatScoreRefresh()
    /**
     * Volume lists pass through unchanged, null included.
     */
    fun onVolumeUpdated(volumeList: List<TRTCCloudDef.TRTCVolumeInfo>?) = onUserVoiceVolume(volumeList)
    /**
     * Unlike the other forwarders, this one filters: a null signal is dropped because
     * onSignalReceived needs a non-null DataSignal, while the user info may still be null.
     */
    fun onMsgReceived(businessType: Int, type: Int, signal: DataSignal?, userInfo: TRTCVoiceRoomDef.UserInfo?) {
        if (signal != null) onSignalReceived(businessType, type, signal, userInfo)
    }
}
