/*
 * Holds the love ranking as a list whose entries pair a giver and a receiver with the gift's
 * image, its total value and a timestamp. Both people use the same SenderUserInfo shape, and every
 * field has a default value.
 */
package com.star.cosmo.room.bean

/** 恩爱榜: the love gifts given, newest first: giver, receiver, gift and when. */
class LoveRankBean : ArrayList<LoveRankBean.LoveRankBeanItem>() {
    data class LoveRankBeanItem(
        val sender_user_info: SenderUserInfo = SenderUserInfo(),
        val receiver_user_info: SenderUserInfo = SenderUserInfo(),
        val gift_img: String? = null,
        val gift_total_value: Long = 0,
        val love_gift_timestamp: Int = 0,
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
