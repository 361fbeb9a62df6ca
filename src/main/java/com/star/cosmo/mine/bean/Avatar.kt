package com.star.cosmo.mine.bean

/** The user's new avatar address (v1/user/updateAvatar). */
data class Avatar(
    val avatar: String = ""
)
