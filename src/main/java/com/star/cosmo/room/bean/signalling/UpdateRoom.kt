package com.star.cosmo.room.bean.signalling

/** Signal 1: the room's notice, seat-score switch and PK scores changed. */
data class UpdateRoom(
    val notice: String? = null,
    val seat_score_status: Int = 0,
    val red_user_pk_score_map: Map<String, Int>? = null,
    val blue_user_pk_score_map: Map<String, Int>? = null,
)
