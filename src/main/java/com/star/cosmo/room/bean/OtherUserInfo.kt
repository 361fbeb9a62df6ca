package com.star.cosmo.room.bean

/** Another user's profile as the room shows it. */
data class OtherUserInfo(
    val user_id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val is_follow: Int = 0,
)
