package com.star.cosmo.common.event

/** EventBus event: a room was visited (or, with [deleteObj], is to be removed from the footprints). */
class FootMarkEvent(
    val id: Int,
    val name: String?,
    val coverUrl: String?,
    val deleteObj: Boolean = false,
)
