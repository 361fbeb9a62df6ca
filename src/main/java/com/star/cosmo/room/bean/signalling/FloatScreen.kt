package com.star.cosmo.room.bean.signalling

/**
 * A banner of the room's float screen: its type (0 gift, 1 and 2 loudspeaker, 3 and 7 box gift,
 * 6 CommonFlutter) and what it shows.
 */
data class FloatScreen(
    val type: Int,
    val giftMsg: GiftMsg?,
    val loudSpeaker: LoudSpeaker?,
    val boxGift: BoxGift?,
    val sub_type: Int = 0,
    val business: Int = 0,
    val remark: String? = null,
    val genre: Int = 0,
    val commonFlutter: CommonFlutter? = null,
)
