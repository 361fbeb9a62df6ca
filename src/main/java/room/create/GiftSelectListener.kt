package room.create

import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem

/** Takes the gift chosen in the wish-gift sheet (WishGiftDialog) to [onSelected]. */
class GiftSelectListener(private val onSelected: (GiftListBeanItem) -> Unit) : (GiftListBeanItem) -> Unit {
    override fun invoke(item: GiftListBeanItem) {
        // Passes the item on unchanged.
        onSelected(item)
    }
}
