package com.star.cosmo.room.bean

/** A seat a gift may be sent to, and whether it is picked. */
data class GiftSeatBean(
    var index: Int = 0,
    var userId: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var isSelected: Boolean = false,
)
