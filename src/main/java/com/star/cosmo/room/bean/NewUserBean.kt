package com.star.cosmo.room.bean

/** A page of the new users' log (v1/login/getNewUserNotifyLogList): [list], and whether it is the last. */
class NewUserBean(
    val list: List<NewUser>? = null,
    val is_ended: Boolean? = null,
) {
    /** A new user to welcome (also signal 35: a new user came). */
    data class NewUser(
        val id: Int = 0,
        val user_id: Int = 0,
        val nickname: String? = null,
    )
}
