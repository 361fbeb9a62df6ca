package com.star.cosmo.common.bean

/** The logged-in user's own profile. */
data class UserInfoBean(
    val user_id: Int,
    var nick_name: String?,
    var avatar: String?,
    val user_number: String?,
    val user_level: Int,
    val live_level: Int,
    var identity_verified: Int,
    /** 0 not set, 1 male, 2 female; the birthday as "MMdd", null until set. */
    val sex: Int = 0,
    val birthday: String? = null
)
