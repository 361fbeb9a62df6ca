package app.ui.click

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.GiftListBean
import symeili.top.aowu.R

/** The backpack's gifts: each gift's name and how many the user holds. */
class MyGiftAdapter : BaseQuickAdapter<GiftListBean.Gift, BaseViewHolder>(R.layout.mine_item_my_gift), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftListBean.Gift) {
        holder.setText(R.id.tv_name, item.name)
        // A bag_num of 3 shows as "x3".
        holder.setText(R.id.tv_num, "x${item.bag_num}")
    }
}
