package com.star.cosmo.common.event

/** A room the user entered (or, with [deleteObj], one to drop from the footprints). */
data class FootMarkEvent(
    val id: Int,
    val name: String? = null,
    val coverUrl: String? = null,
    val deleteObj: Boolean = false
)
