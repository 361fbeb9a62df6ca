package com.star.cosmo.common.event

/** EventBus event: play a user's entry animation (mount) in the room. */
class RoomEnterAnimEvent(
    val sex: Int,
    val name: String?,
    val animationPath: String?,
)
