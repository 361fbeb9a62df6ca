package com.star.cosmo.room.bean

/** 守护榜: pairs of a giver (guardian) and the user they gave to, by the total given. */
class GuardianBean : ArrayList<GuardianBean.GuardianBeanItem>() {
    /**
     * The receiver reuses the SenderUserInfo shape. The rank orders pairs of users, not single
     * users, by gift_total_value.
     */
    data class GuardianBeanItem(
        val sender_user_info: SenderUserInfo = SenderUserInfo(),
        val receiver_user_info: SenderUserInfo = SenderUserInfo(),
        val gift_total_value: Long = 0,
    ) {
        data class SenderUserInfo(
            val user_id: Int = 0,
            val nickname: String? = null,
            val avatar: String? = null,
            val user_level: Int = 0,
            val live_level: Int = 0,
            val user_rank_active: Boolean = false,
            val live_rank_active: Boolean = false,
        )
    }
}
