package com.star.cosmo.room.bean

/** A gift catalogue reply: the gifts and the gift boxes. */
data class GiftListBean(
    val gift: List<Gift>?,
    val box: List<Box>?,
) {
    /** A gift; bag_num is how many the user holds in the bag, genre 7 a special kind, gift_diamond its price in diamonds. */
    data class Gift(
        val id: Int,
        val name: String?,
        val nobel_level: Int,
        val bag_num: Int,
        val genre: Int,
        val gift_diamond: Int = 0,
    ) {
        /** The gift's id, under the name the gift calls send it by. */
        val gift_id: Int get() = id
    }

    /** A gift box. */
    data class Box(
        val id: Int,
        val name: String?,
    )

    /** One cell of the gift panel: a gift or a box. */
    data class GiftListBeanItem(
        val gift: Gift?,
        val box: Box?,
    ) {
        /** Whether the panel shows the cell picked. */
        var select: Boolean = false

        /** A gift the user holds in the bag is sent from there. */
        fun isFromBag(): Boolean = (gift?.bag_num ?: 0) > 0
    }
}
