package com.star.cosmo.room.bean

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** The room the user is in. */
data class RoomInfoBean(
    val room_id: Int = 0,
    val owner_id: Int = 0,
    var notice: String? = null,
    val cover_path: String? = null,
    val room_name: String? = null,
    val room_number: String? = null,
    val owner_nickname: String? = null,
    val owner_avatar: String? = null,
    val online_num: Int = 0,
    /** A password is asked for at entry. */
    val is_need_pwd: Boolean = false,
    val is_can_pk: Boolean = false,
    /** 1: free seats, 2: a seat is applied for (the mic queue). */
    var seating_type: Int = 1,
    /** 2: PK mode. */
    val model_type: Int = 1,
    val service_type: Int = 1,
    val seat_layout_type: Int = 0,
    val seat_score_status: Int = 0,
    var public_chat_status: Int = 0,
    var heat_value: Int = 0,
    var wish_list: List<com.star.cosmo.room.bean.signalling.GiftMsg.Wish>? = null,
    /** The room's background picture (EditBgRoomDialog), shown behind the room. */
    val background: String? = null,
) {
    /** Opens the wallet to recharge diamonds. */
    fun jumpCharge(context: Context) {
        // The path must match the wallet screen's @Route exactly. A mismatch compiles fine and
        // fails only when navigating.
        ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(context)
    }
}
