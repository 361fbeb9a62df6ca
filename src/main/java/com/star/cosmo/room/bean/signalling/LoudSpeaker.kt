package com.star.cosmo.room.bean.signalling

/** Signals 10 and 11: a loudspeaker (room broadcast) message. */
data class LoudSpeaker(
    val form_user_id: Int = 0,
    val content: String? = null,
)
