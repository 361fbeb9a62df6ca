package com.star.cosmo.room.bean

/** The loudspeaker prices in diamonds: the small one (the room) and the big one (every room). */
data class LoudSpeakerFreeBean(
    val small_broadcast: Int = 0,
    val big_broadcast: Int = 0,
)
