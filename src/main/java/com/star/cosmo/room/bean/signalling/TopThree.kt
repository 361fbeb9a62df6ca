package com.star.cosmo.room.bean.signalling

/** Signal 16: the three users of the room with the most charm. */
data class TopThree(val list: List<CharmUser> = emptyList(), val room_id: Int = 0) {
    /**
     * One ranked user as the signal carries it; avatar, nickname and number may be absent.
     */
    data class CharmUser(
        val avatar: String? = null,
        val nickname: String? = null,
        val user_id: Int = 0,
        val user_number: String? = null,
    )
}
