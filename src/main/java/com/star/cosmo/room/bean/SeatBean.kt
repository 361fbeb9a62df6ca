package com.star.cosmo.room.bean

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import java.io.Serializable

/** A seat of the voice room; index 0 is the host seat. */
data class SeatBean(
    var index: Int = 0,
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var userNum: String? = null,
    var isSeatMute: Boolean = false,
    var isUserMute: Boolean = false,
    var isOffScore: Boolean = false,
    var customInfo: HashMap<String, ByteArray?>? = null,
    var isUsed: Boolean = false,
    var isClose: Boolean = false,
    var isTalk: Boolean = false,
    /** When the seat's countdown ends (ms), 0: none. */
    var endTime: Long = 0,
    var seatScore: Int = 0,
) : Serializable {

    /** Empties the seat. */
    fun reset() {
        // reset keeps index, isClose and isOffScore. The seat keeps its place and its closed
        // state.
        userId = null
        userName = null
        userAvatar = null
        userNum = null
        isSeatMute = false
        isUserMute = false
        customInfo = null
        isUsed = false
        isTalk = false
        endTime = 0
        seatScore = 0
    }

    /** A copy of the seat, for Java callers (the data class's copy wants all its arguments there). */
    fun copy(): SeatBean = copy(index = index)

    /** Whether the seat shows the same as [other]. */
    fun sEquals(other: SeatBean): Boolean = this == other

    companion object {
        /**
         * Only the user id, used, closed and mute states come from the SDK seat. Name, avatar,
         * score and countdown stay at their defaults.
         */
        fun convert(seatInfo: TRTCVoiceRoomDef.SeatInfo, index: Int): SeatBean =
            SeatBean(index = index, userId = seatInfo.userId, isUsed = seatInfo.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED,
                isClose = seatInfo.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE, isSeatMute = seatInfo.mute)
    }
}
