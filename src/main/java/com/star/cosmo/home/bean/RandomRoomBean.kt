package com.star.cosmo.home.bean

/** The party room the server picked at random. */
data class RandomRoomBean(val room_id: Int)
