package com.star.cosmo.common.bean

/** Whether the platform has blocked a user, and why. */
data class UserBlackListData(
    val is_black: Int,
    val reason: String?
)
