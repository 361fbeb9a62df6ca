package com.star.cosmo.common.event

/** Result of logging into the IM service after the app login: code 0 is success. */
data class LoginCallbackEvent(
    val code: Int,
    val msg: String?
)
