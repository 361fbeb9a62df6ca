package com.star.cosmo.message.ui.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.room.bean.OrderListBean
import symeili.top.aowu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the official notices: title, time, text, and "查看详情" where the notice leads somewhere; in
 * the room ([inRoom]) an order's notice has "去派单房", to the order's room.
 */
class NoticeAdapter(private val inRoom: Boolean = false) : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.message_item_notice), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        val notice = item.noticeItem ?: return
        holder.setText(R.id.tv_notice_title, notice.title ?: "")
        holder.setText(R.id.tv_notice_content, notice.content ?: "")
        // create_time is in seconds and is multiplied by 1000 for Date's milliseconds.
        holder.setText(R.id.tv_notice_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(notice.create_time * 1000)))
        // Hidden when there is no url, whether null or empty.
        holder.setGone(R.id.tv_notice_detail, notice.navi?.url.isNullOrEmpty())
        // Shown only in the room, and only when the attachment is an order.
        holder.setGone(R.id.tv_order_rooom_click, !inRoom || notice.attachObject !is OrderListBean.Order)
    }
}
