package app.gift

import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.bean.signalling.DataSignal
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtc.TRTCCloudDef

/** What [RoomManager] tells the room screen: seat, mic and room changes and the voice room's events. */
interface SeatUpdateListener {
    fun onRoomStateChanged(state: RoomManager.RoomState)
    fun onSeatListUpdated(seatList: List<SeatBean>)
    fun onHostSeatUpdated(hostSeat: SeatBean)
    fun onRefreshRequested()
    fun onMsgReceived(businessType: Int, type: Int, signal: DataSignal?, userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun onRecvRoomTextMsg(message: String?, userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun getSeatInfoList(seatInfoList: List<TRTCVoiceRoomDef.SeatInfo>?)
    fun onAudienceEnter(userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun onAudienceExit(userInfo: TRTCVoiceRoomDef.UserInfo?)
    fun onVolumeUpdated(volumeList: List<TRTCCloudDef.TRTCVolumeInfo>?)
    fun onSeatClose(index: Int, isClose: Boolean)
    fun onSeatMute(index: Int, isMute: Boolean)
    fun onRoomDestroy(roomId: String?)
    fun onError(code: Int, message: String?)
    fun onWarning(code: Int, message: String?)
    fun onDebugLog(message: String?)
    fun onReceiveNewInvitation(id: String?, inviter: String?, cmd: String?, content: String?)
    fun onInviteeAccepted(id: String?, invitee: String?)
    fun onInviteeRejected(id: String?, invitee: String?)
    fun onInvitationCancelled(id: String?, inviter: String?)
}
