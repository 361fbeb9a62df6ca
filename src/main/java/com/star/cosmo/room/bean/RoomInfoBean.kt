package com.star.cosmo.room.bean

/** The room the user is in. */
data class RoomInfoBean(
    val room_id: Int = 0,
    val owner_id: Int = 0,
    var notice: String? = null,
    val cover_path: String? = null,
)
