package com.star.cosmo.common.bean

/**
 * The session the backend issues at login: its token, the logged-in user, the signature that
 * logs the user into IM, and the user's guild.
 */
data class LoginUserInfoBean @JvmOverloads constructor(
    val token: String,
    val phone: String?,
    val userInfo: UserInfoBean?,
    val userSig: String? = null,
    val guild: Guild? = null
)
