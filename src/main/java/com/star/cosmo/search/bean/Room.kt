package com.star.cosmo.search.bean

/** A room a search found. */
data class Room(
    val room_id: Int,
    val room_name: String?,
    val room_cover: String?,
    val online_num: Int,
    val owner_id: Int?
)
