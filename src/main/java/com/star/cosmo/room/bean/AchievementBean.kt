package com.star.cosmo.room.bean

/** 成就榜: the users ranked by what they gave, with the gap to the one above. */
class AchievementBean : ArrayList<AchievementBean.AchievementBeanItem>() {
    /**
     * Every field has a default, so an item missing a field still builds with 0, null or false.
     * gap_to_pre_one is measured in the same unit as gift_total_value.
     */
    data class AchievementBeanItem(
        val sender_user_info: SenderUserInfo = SenderUserInfo(),
        val gift_total_value: Long = 0,
        val gap_to_pre_one: Long = 0,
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
