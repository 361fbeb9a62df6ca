package com.star.cosmo.room.bean

/** New users to welcome in the room. */
class NewUserBean {
    /** Signal 35: a new user entered. */
    data class NewUser(
        val id: Int = 0,
    )
}
