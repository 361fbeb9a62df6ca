package com.star.cosmo.common.bean

/** The session the backend issues at login: its token and the logged-in user. */
data class LoginUserInfoBean(
    val token: String,
    val phone: String?,
    val userInfo: UserInfoBean?
)
