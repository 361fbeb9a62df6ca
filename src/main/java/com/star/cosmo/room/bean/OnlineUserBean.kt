package com.star.cosmo.room.bean

/** A page of the users in a room. */
data class OnlineUserBean(
    val list: List<User>? = null,
    val count: Int = 0,
    val is_ended: Boolean = false,
) {
    /**
     * Fields left out of the reply fall back to 0 or null.
     */
    data class User(
        val user_id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val create_time: Long = 0,
    )
}
