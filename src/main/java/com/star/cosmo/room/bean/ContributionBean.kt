/*
 * Holds the contribution ranking as a list whose entries pair the giver's profile with the total
 * gift value they sent; every field has a default value.
 */
package com.star.cosmo.room.bean

/** 贡献榜: the room's givers by what they gave. */
class ContributionBean : ArrayList<ContributionBean.ContributionBeanItem>() {
    data class ContributionBeanItem(
        val sender_user_info: SenderUserInfo = SenderUserInfo(),
        val gift_total_value: Long = 0,
    ) {
        data class SenderUserInfo(
            val user_id: Int = 0,
            val nickname: String? = null,
            val avatar: String? = null,
            val sex: Int = 0,
            val year: Int = 0,
        )
    }
}
