package com.star.cosmo.search.bean

/** A user a search found; follow_status 10 once this user follows them. */
data class User(
    val user_id: Int,
    val nick_name: String?,
    val avatar: String?,
    var follow_status: Int
)
