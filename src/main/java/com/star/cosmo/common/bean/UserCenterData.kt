package com.star.cosmo.common.bean

/** A user's public profile page. */
data class UserCenterData(
    val user_id: Int,
    val nick_name: String?,
    val avatar: String?,
    val albums: List<String>?
)
