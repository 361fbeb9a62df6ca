/*
 * Binds each gift to a room_item_gift row. The item's select flag alone decides the highlight, so
 * whatever changes the flag must also refresh the affected rows.
 */
package room.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem
import symeili.top.aowu.R

/** The gifts of the wish-gift sheet: name and price, the chosen one marked. */
class WishGiftAdapter(data: MutableList<GiftListBeanItem>) :
    BaseQuickAdapter<GiftListBeanItem, BaseViewHolder>(R.layout.room_item_gift, data) {
    override fun convert(holder: BaseViewHolder, item: GiftListBeanItem) {
        holder.setText(R.id.tv_gift_name, item.gift?.name)
        // A missing gift or price leaves the price text empty.
        holder.setText(R.id.tv_gift_price, item.gift?.gift_diamond?.toString() ?: "")
        // Unselected rows are set back to transparent, so a recycled row drops a highlight it had
        // before.
        holder.itemView.setBackgroundColor(if (item.select) Color.parseColor("#4D7B4DFF") else Color.TRANSPARENT)
    }
}
