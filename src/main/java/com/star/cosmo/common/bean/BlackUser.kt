package com.star.cosmo.common.bean

/** A user on the logged-in user's block list. */
data class BlackUser(
    val user_id: Int,
    val nick_name: String?,
    val avatar: String?
)
