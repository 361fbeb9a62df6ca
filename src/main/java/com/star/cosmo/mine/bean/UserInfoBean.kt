package com.star.cosmo.mine.bean

/** The signed-in user's own profile, as v1/user/userInfo returns it. */
data class UserInfoBean(
    var userId: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    val user_number: String? = null,
    val sex: Int = 0,
    /** The birthday as "MMdd" and its year. */
    val birthday: String? = null,
    val year: Int = 0,
    val hometown: String? = null,
    val job: String? = null,
    val private_sign: String? = null,
    /** Album image URLs, comma separated. */
    val album: String? = null,
    val user_level: Int = 0
)
