package com.star.cosmo.room.bean

/** A gift catalogue reply: the gifts and the gift boxes. */
data class GiftListBean(
    val gift: List<Gift>?,
    val box: List<Box>?,
) {
    /** A gift; bag_num is how many the user holds in the bag, genre 7 a special kind. */
    data class Gift(
        val id: Int,
        val name: String?,
        val nobel_level: Int,
        val bag_num: Int,
        val genre: Int,
    )

    /** A gift box. */
    data class Box(
        val id: Int,
        val name: String?,
    )

    /** One cell of the gift panel: a gift or a box. */
    data class GiftListBeanItem(
        val gift: Gift?,
        val box: Box?,
    )
}
