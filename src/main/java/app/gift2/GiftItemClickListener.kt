/*
 * Keeps exactly one gift selected in the wish-gift sheet and records it on the dialog.
 */
package app.gift2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem

/** A gift tapped in the wish-gift sheet becomes its one chosen gift. */
class GiftItemClickListener(private val dialog: WishGiftDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = dialog.adapter?.data ?: return
        // Every flag is cleared first so the previously chosen gift loses its mark, and
        // notifyDataSetChanged below redraws all rows for the same reason.
        items.forEach { it.select = false }
        val item = items[position]
        item.select = true
        dialog.selectedGift = item
        adapter.notifyDataSetChanged()
    }
}
