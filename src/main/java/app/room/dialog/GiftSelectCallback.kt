package app.room.dialog

import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog
import pe.ViewUtils

/** A gift picked on a page of the gift panel: it is the one sent, and a box shows its info button. */
class GiftSelectCallback(private val dialog: RoomSelectGiftDialog) : (GiftListBean.GiftListBeanItem) -> Unit {
    override fun invoke(item: GiftListBean.GiftListBeanItem) {
        dialog.selectedGift = item
        // Hidden again when a gift without a box is picked; with no boxInfoView nothing changes.
        dialog.boxInfoView?.let { ViewUtils.setVisible(it, item.box != null) }
    }
}
