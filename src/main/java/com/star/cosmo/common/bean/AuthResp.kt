package com.star.cosmo.common.bean

/** WeChat OAuth access-token reply. */
data class AuthResp(
    val access_token: String?,
    val openid: String?
)
