/*
 * Binds decoration items to rows of a load-more list: each row loads the goods image and tag icon
 * with Coil and shows the name, the price and a duration label. Taps on the buy panel, goods image
 * and goods panel go to the child-click listener.
 */
package app.ui.click

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.mine.bean.DecorationItem
import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import symeili.top.aowu.R

class DecorationAdapter : BaseQuickAdapter<DecorationItem, BaseViewHolder>(R.layout.mine_decoration_recyclerview_item),
    LoadMoreModule {

    init {
        mapOf(
            Pair(1, "永久"),
            Pair(2, "15天"),
            Pair(3, "30天"),
            Pair(4, "90天"),
            Pair(10, "1天")
        )
        // Registering these ids routes taps on them to the child-click listener.
        addChildClickViewIds(R.id.buyPanel)
        addChildClickViewIds(R.id.goods)
        addChildClickViewIds(R.id.goodsPanel)
    }

    override fun convert(holder: BaseViewHolder, item: DecorationItem) {
        val goods =  holder.getView<ImageView>(R.id.goods)
        val goodsIcon =  holder.getView<ImageView>(R.id.iv_tag)
        val goodsName =  holder.getView<TextView>(R.id.goodsName)
        val price =  holder.getView<TextView>(R.id.price)
        val vipLevel =  holder.getView<TextView>(R.id.tv_unRead_msg)
        vipLevel.visibility = View.VISIBLE
        // A days value of -1 shows 永久; any other value shows the number followed by 天, so 30
        // becomes 30天.
        vipLevel.text = if (item.days == -1) {
            "永久"
        }else{
            val format = item.days.toString()
            "${format}天"
        }
        goods.load(item.goodsImage)
        goodsIcon.load(item.goodsIcon)
        goodsName.text = item.goodsName
        price.text = item.price.toString()
    }
}
