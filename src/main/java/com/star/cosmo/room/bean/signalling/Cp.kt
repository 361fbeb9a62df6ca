package com.star.cosmo.room.bean.signalling

/** A CP pair of the room: the two users and their relation. */
data class Cp(
    val user_id: Int = 0,
    val to_user_id: Int = 0,
    val relation_name: String? = null,
)
