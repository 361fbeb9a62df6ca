package com.star.cosmo.room.bean.signalling

/** Signal 26: goods won or bought, announced in the room chat. */
data class CommonFlutter(
    val title: String? = null,
    val goods_img: String? = null,
    val goods_name: String? = null,
    val goods_num: Int = 0,
    val goods_price: Int = 0,
    val room_chat_notify: Int = 0,
    var from_id: Int = 0,
    var from_avatar: String? = null,
    val nav_to: Nav_to? = null,
)
