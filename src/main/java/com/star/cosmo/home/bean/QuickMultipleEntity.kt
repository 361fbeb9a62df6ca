package com.star.cosmo.home.bean

/**
 * One row of the home lists, by [itemType]: a room (2), the header rows of the recommend page,
 * or the banner and category lists of the party page.
 */
class QuickMultipleEntity(val itemType: Int) {
    var bannerList: List<BannerBean>? = null
    /**
     * Starts empty rather than null, so it can be read without a null check.
     */
    var tabList: List<RoomCategoryBeanItem> = emptyList()
    /**
     * Null until setRoom is called.
     */
    private var roomBean: PartyListBean.Room? = null

    fun getRoom(): PartyListBean.Room? = roomBean

    fun setRoom(room: PartyListBean.Room?) {
        roomBean = room
    }

    var footmarkList: List<Any>? = null
    var withTitle = false
    var myRoomId = 0
    var alive = false
}
