package com.star.cosmo.room.bean

/** 魅力榜: the users ranked by what they received, with the gap to the one above. */
class CharmBean : ArrayList<CharmBean.CharmBeanItem>() {
    /**
     * Unlike the achievement rank, each item carries a room_id. Its receiver info also adds sex
     * and year.
     */
    data class CharmBeanItem(
        val receiver_user_info: ReceiverUserInfo = ReceiverUserInfo(),
        val gift_total_value: Long = 0,
        val gap_to_pre_one: Long = 0,
        val room_id: Int = 0,
    ) {
        data class ReceiverUserInfo(
            val user_id: Int = 0,
            val nickname: String? = null,
            val avatar: String? = null,
            val user_level: Int = 0,
            val live_level: Int = 0,
            val user_rank_active: Boolean = false,
            val live_rank_active: Boolean = false,
            val sex: Int = 0,
            val year: Int = 0,
        )
    }
}
