package com.star.cosmo.room.bean

/** A room admin as the admin list shows one. */
data class ManagerSettingEntity(
    val user_id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
)
