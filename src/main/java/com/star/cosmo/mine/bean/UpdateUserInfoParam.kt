package com.star.cosmo.mine.bean

/**
 * The profile fields to update (v1/user/updatePersonalInfo); a null field is left as it is. The
 * callers fill album, birthday ("MMdd"), hometown, career, signature, sex and birth_year; the
 * other positions are null at every call.
 */
data class UpdateUserInfoParam(
    val album: String? = null,
    val birthday: String? = null,
    val nick_name: String? = null,
    val hometown: String? = null,
    val career: String? = null,
    val avatar: String? = null,
    val signature: String? = null,
    val voice: String? = null,
    val sex: Int? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val birth_year: Int? = null
)
