package com.star.cosmo.room.bean.signalling

/** Signal 15: a user's mic was muted (mike_status 2) or released. */
data class MicStatus(
    val to_user_id: Int = 0,
    val mike_status: Int = 0,
)
