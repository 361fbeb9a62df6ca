package com.star.cosmo.room.bean

/** What a draw of an activity gave (v1/activity/redemption): each gift once, with its count. */
data class Redemption(val gift_list: List<Gift>) {
    /**
     * price is per unit, and num is how many of that gift were given.
     */
    data class Gift(
        val gift_id: Int,
        val gift_name: String?,
        val gift_img: String?,
        val price: Int,
        val num: Int
    )
}
