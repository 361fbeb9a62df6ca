package com.star.cosmo.common.event

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo

/** EventBus event: show a user's entry banner (an animation) in the room. */
class RoomBannerEvent(
    val animationPath: String?,
    val userInfo: UserInfo?,
    val levelMap: Map<Int, Long>?,
)
