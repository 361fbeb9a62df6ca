package com.star.cosmo.room.bean.signalling

/** Signal 7: a user was made (1) or unmade an admin of the room. */
data class SetAdmin(val to_user_id: Int = 0, val is_set_admin: Int = 0)
