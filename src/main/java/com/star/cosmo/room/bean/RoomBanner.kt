package com.star.cosmo.room.bean

import com.star.cosmo.common.bean.Navi

/** The activity banners of a room (v1/room/getEnterBanner), in the order they are shown. */
class RoomBanner : ArrayList<RoomBanner.Banner>() {

    /**
     * One banner: its picture and the game its category opens (1 singing, 2 box info, 5 wish,
     * 6 capsule toys); navi.params holds the activity id, navi.url the page of category 2.
     */
    data class Banner(
        val id: Int,
        val category: Int,
        val image: String?,
        val navi: Navi
    )
}
