package response

/** The user's own live room; room_id 0 when they have none. */
data class UserLiveRoomBean(val room_id: Int)
