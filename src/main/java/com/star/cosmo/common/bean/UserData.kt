package com.star.cosmo.common.bean

/**
 * A user's profile as the server keeps it (`v1/user/userData`), merged into the IM profile by
 * UserDataManager: the same fields a profile-change signal carries.
 */
data class UserData(
    val user_name: String? = null,
    val user_avatar: String? = null,
    val user_level: Int = 0,
    val live_level: Int = 0,
    val user_mall: Map<String, Long>? = null,
    val enter_room_hide: Int = 0,
)
