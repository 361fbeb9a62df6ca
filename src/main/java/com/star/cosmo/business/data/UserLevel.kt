package com.star.cosmo.business.data

/** The user's wealth level and experience. */
data class UserLevel(
    val user_level: Int,
    val exp: Long
)
