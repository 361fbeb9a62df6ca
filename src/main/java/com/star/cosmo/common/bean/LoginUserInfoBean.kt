package com.star.cosmo.common.bean

/**
 * The session the backend issues at login: its token, the logged-in user and the signature that
 * logs the user into IM.
 */
data class LoginUserInfoBean @JvmOverloads constructor(
    val token: String,
    val phone: String?,
    val userInfo: UserInfoBean?,
    val userSig: String? = null
) {
    /** The guild the user belongs to, if any. */
    val guild: Guild? = null
}
