package com.star.cosmo.business.data

/** The user's live (anchor) level and experience. */
data class LiveLevel(
    val live_level: Int,
    val exp: Long
)
