package com.star.cosmo.mine.bean

/** The user's new nickname (v1/user/updateNickName). */
data class Nickname(
    val nickname: String = ""
)
