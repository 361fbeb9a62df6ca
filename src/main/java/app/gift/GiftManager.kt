package app.gift

import app.room.dialog.RoomCommonRepository
import com.blankj.utilcode.util.Utils
import com.star.cosmo.room.bean.GiftListBean.Gift
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem

/**
 * The gift catalogue of the gift panel, loaded ahead of time: [giftLists] holds the panel's five
 * tabs (normal, boxes, genre 7, noble, bag); gifts pushed through [updateGiftList] are kept by id.
 */
class GiftManager {

    var repository: RoomCommonRepository? = RoomCommonRepository(Utils.getApp())

    val giftLists: Array<List<GiftListBeanItem>> = Array(5) { emptyList() }

    /** Every gift of the catalogue by id. */
    val gifts = LinkedHashMap<Int, Gift>()

    fun updateGiftList(list: List<GiftListBeanItem>) {
        synchronized(gifts) {
            list.forEach { item -> item.gift?.let { gifts[it.id] = it } }
        }
    }

    companion object holder {
        val instance: GiftManager by lazy { GiftManager() }
    }
}
