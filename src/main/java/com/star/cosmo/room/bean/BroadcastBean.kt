package com.star.cosmo.room.bean

/** The reply to a loudspeaker sent: the diamonds left. */
data class BroadcastBean(
    val diamond: Long = 0,
)
