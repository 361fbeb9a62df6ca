package com.star.cosmo.common.event

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo

/**
 * EventBus event: a line of the room's message list; [type] says what it is (0 text, 1 system
 * notice, 3 room notice, 4 user entered, 6/7/11 gifts, 9 sticker, 10 loudspeaker).
 */
data class RoomMsgEvent(
    val msg: String?,
    val type: Int,
    val giftUrl: String? = null,
    val num: Int? = null,
    val userInfo: UserInfo? = null,
    val giftName: String? = null,
    val value: Int? = null,
    val remark: String? = null,
    val subType: Int = 0,
    val toUserId: String? = null,
    val isAllServerMsg: Boolean = false,
    val fromRoomID: Int = 0,
    val boxType: Int = 0,
)
