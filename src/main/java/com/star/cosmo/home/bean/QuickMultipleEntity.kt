package com.star.cosmo.home.bean

/**
 * One row of the home lists, by [itemType]: a room (2), the header rows of the recommend page,
 * or the banner and category lists of the party page.
 */
class QuickMultipleEntity(val itemType: Int) {
    var bannerList: List<BannerBean>? = null
    var tabList: List<RoomCategoryBeanItem> = emptyList()
    var room: PartyListBean.Room? = null
    var footmarkList: List<Any>? = null
    var withTitle = false
    var myRoomId = 0
    var alive = false
}
