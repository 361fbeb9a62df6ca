package com.star.cosmo.room.bean

/** The reply of destroying a room: its broadcast record and the room. */
data class DestoryRoomBean(
    val broadcast_record: BroadcastRecord? = null,
    val room_info: RoomInfoBean? = null,
) {
    /**
     * Times and counts fall back to 0 when the reply leaves them out.
     */
    data class BroadcastRecord(
        val start_time: Long = 0,
        val end_time: Long = 0,
        val total_xcoin: Long = 0,
        val consume_user_count: Int = 0,
        val enter_user_count: Int = 0,
    )
}
