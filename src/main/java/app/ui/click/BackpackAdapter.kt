/*
 * Shows backpack goods as list rows and supports load-more paging. The init block registers three
 * child views as click targets. onCreateViewHolder centres the price text and buy panel once for
 * each new holder. convert then fills a row on every bind, and uses formatRemainTime to decide
 * whether the alert text shows how long the item has left.
 */
package app.ui.click

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.loadImage
import utils.setVisible
import symeili.top.aowu.R
import java.util.Calendar

class BackpackAdapter : BaseQuickAdapter<GoodsItem, BaseViewHolder>(
    R.layout.mine_decoration_backpack_item
), LoadMoreModule {

    /**
     * Clicks on these three ids are passed to whatever OnItemChildClickListener is set on the
     * adapter, not to the item click listener.
     */
    init {
        addChildClickViewIds(R.id.buyPanel)
        addChildClickViewIds(R.id.goods)
        addChildClickViewIds(R.id.goodsPanel)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsItem) {

        val goodsIv: ImageView = holder.getView(R.id.goods)
        val diaIv: ImageView = holder.getView(R.id.iv_dia)
        val nameTv: TextView = holder.getView(R.id.goodsName)
        val availableTv: TextView = holder.getView(R.id.price)
        val alertTv: TextView = holder.getView(R.id.tv_unRead_msg)
        val panel: ConstraintLayout = holder.getView(R.id.goodsPanel)

        goodsIv.loadImage(item.goodsIcon)
        nameTv.text = item.goodsName
        // Holders are recycled, so every bind hides these views first. The alert is shown again
        // only when a remaining time exists.
        availableTv.setVisible(false)
        alertTv.setVisible(false)
        diaIv.setVisible(false)

        // Active rows change only the buyPanel background. Inactive rows also reset the panel
        // background.
        if (item.isActived) {
            holder.getView<View>(R.id.buyPanel)
                .setBackgroundResource(R.mipmap.mine_decoration_use)
        } else {
            panel.setBackgroundResource(R.drawable.common_shape_bg_white_corners_16)
            holder.getView<View>(R.id.buyPanel).setBackgroundResource(R.mipmap.mine_decoration_stop)
        }
        // An end time that has passed yields an empty string, so the alert stays hidden.
        if (formatRemainTime(item.goodsEndTime).isNotEmpty()) {
            alertTv.setVisible(true)
            alertTv.text = formatRemainTime(item.goodsEndTime)
        }
    }

    /**
     * This runs once per created holder, so the layout changes here apply to every row without
     * being repeated in convert.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val availableTv = holder.getView<TextView>(R.id.price)
        val tBuyPanel = holder.getView<LinearLayoutCompat>(R.id.buyPanel)
        tBuyPanel.gravity = Gravity.CENTER
        // The cast requires the price view's parent to be a LinearLayoutCompat; otherwise a
        // ClassCastException is thrown here.
        val availableTvParams: LinearLayoutCompat.LayoutParams =
            availableTv.layoutParams as LinearLayoutCompat.LayoutParams
        availableTvParams.marginStart = 0
        availableTvParams.gravity = Gravity.CENTER
        availableTv.layoutParams = availableTvParams
        return holder
    }


    // endTime is in seconds; returns "" once it has passed
    fun formatRemainTime(endTime: Long): String {
        // Times are compared in whole seconds, matching endTime.
        val nowTimestamp: Long = System.currentTimeMillis() / 1000
        val diff: Long = endTime - nowTimestamp
        if (diff < 0) {
            return ""
        }
        // For example, diff 90000 gives day 1, hour 1 and "1 天". diff 5400 gives day 0, hour 1 and
        // "1 小时". diff 1800 gives "30 分钟". diff 0 gives "0 分钟".
        val day = diff / 24 / 60 / 60
        val hour = diff / 60 / 60 % 24
        val minute = ((diff / 60) % 60).toInt()
        val result = if (day < 1) {
            if (hour >= 1) {
                "$hour 小时"
            } else {
                "$minute 分钟"
            }
        } else {
            // Only the year is changed, so the current month, day and time are kept. An end time
            // beyond that moment counts as permanent, but only when at least a day remains.
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = 2099
            if (endTime > calendar.timeInMillis / 1000) {
                "永久"
            } else {
                "$day 天"
            }
        }
        return result
    }
}
