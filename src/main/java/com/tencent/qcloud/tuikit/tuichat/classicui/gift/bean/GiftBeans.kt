package com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean

/** A gift catalogue reply (v1/gift/index, v1/gift/bag): the gifts and the gift boxes. */
data class GiftListBean(
    val gift: List<Gift>? = null,
    val box: List<Box>? = null,
) {
    /** A gift: its price in diamonds, how many the user holds in the bag, its picture and tag icon. */
    data class Gift(
        val id: Int = 0,
        val name: String? = null,
        val gift_img: String? = null,
        val gift_icon: String? = null,
        val gift_diamond: Int = 0,
        val bag_num: Int = 0,
        val genre: Int = 0,
        val nobel_level: Int = 0,
    )

    /** A gift box: its name, price and picture. */
    data class Box(
        val id: Int = 0,
        val name: String? = null,
        val price: Int = 0,
        val background: String? = null,
    )

    /** One cell of the gift panel: a gift or a box, and whether it is picked. */
    data class GiftListBeanItem(
        val gift: Gift?,
        val box: Box?,
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it. GiftDialog's
         * bag lookup with contains depends on that. A fresh item always starts unpicked.
         */
        var isSelect: Boolean = false
    }
}

/** The wallet's balance: diamonds, of which freeze_diamond are frozen. */
data class UserBalance(
    val diamond: Long = 0,
    val freeze_diamond: Long = 0,
)

/** Whether the user has set the password asked about. */
data class IsSetPassword(val is_set: Boolean = false)

/** Whether the user may transfer diamonds. */
data class IsWhiteList(val is_can: Boolean = false)

/** Another user's name and avatar. */
data class OtherUserInfo(
    val user_id: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
)

