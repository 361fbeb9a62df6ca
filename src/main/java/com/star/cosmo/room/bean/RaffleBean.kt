package com.star.cosmo.room.bean

/** The reward of a raffle (v1/box/raffle): the gifts the boxes gave and the diamonds they cost. */
data class RaffleBean(
    val diamond: Long = 0,
    val gift_list: List<Gift>? = null
) {
    /**
     * Each gift appears with num as its count. gift_list is null when the reply has none.
     */
    data class Gift(
        val gift_id: Int,
        val gift_name: String?,
        val gift_img: String?,
        val num: Int
    )
}
