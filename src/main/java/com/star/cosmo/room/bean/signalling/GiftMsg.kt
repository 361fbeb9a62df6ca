package com.star.cosmo.room.bean.signalling

/** Signal 9: a gift sent in the room, to the users on the listed seats. */
data class GiftMsg(
    val form_user_id: Int = 0,
    val form_nickname: String? = null,
    val form_avatar: String? = null,
    val gift_id: Int = 0,
    val gift_name: String = "",
    val gift_img: String? = null,
    val gift_number: Int = 0,
    val room_id: Int = 0,
    val user_seat_list: List<UserSeat> = emptyList(),
    val gift_extra_cfg: GiftExtraCfg? = null,
    val wish_list: List<Wish>? = null,
    val cp_list: List<Cp>? = null,
    val seat_pk_score_map: Map<String, Int>? = null,
    val pk_blue_total: Int? = null,
    val pk_red_total: Int? = null,
) {
    /** A gift wish of the room and how far it is fulfilled. */
    data class Wish(
        val gift_id: Int = 0,
        val gift_name: String? = null,
        val num: Int = 0,
        val finish_num: Int = 0,
    )

    /** A receiver of the gift. */
    data class UserSeat(
        val to_user_id: Int = 0,
        val to_nickname: String? = null,
    )

    /** Where the gift is announced in the room chat (1 and 2 select the message list). */
    data class GiftExtraCfg(
        val room_chat_notify: Int = 0,
        val lottery_room_chat_notify: Int = 0,
    )

    /** A seat's top giver in a PK, which a tap on it hands to its listener. */
    class TopBoss
}
