package com.star.cosmo.room.bean

/** The room backgrounds to choose from (v1/room/getRoomBg). */
class RoomBgBean : ArrayList<RoomBgBeanItem>()

/** One room background: its id and picture. */
data class RoomBgBeanItem(
    val id: Int = 0,
    val path: String = "",
)
