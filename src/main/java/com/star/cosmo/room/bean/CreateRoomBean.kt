package com.star.cosmo.room.bean

/** A room just created. */
data class CreateRoomBean(val room_id: Int = 0)
