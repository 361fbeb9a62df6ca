package com.star.cosmo.common.bean

/** A room a user is in. */
data class Room(val room_id: Int, val room_name: String?) {
    /**
     * Returns room_id under the getter name that callers use.
     */
    fun getRoomId(): Int = room_id
}
