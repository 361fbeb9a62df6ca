/*
 * Binds one XMessage per row, reading the sender's name and avatar from whichever attach type
 * buildAttach left on the message.
 */
package com.star.cosmo.message.ui.interaction

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.db.AttachAttentionBody
import com.star.cosmo.common.db.AttachBody
import com.star.cosmo.common.db.XMessage
import symeili.top.aowu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of the interaction messages: who, what they did ([XMessage.remark]) and when. */
class InteractionMessageAdapter : BaseQuickAdapter<XMessage, BaseViewHolder>(R.layout.message_item_interaction), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: XMessage) {
        // A like carries the sender under fromUserId, while a follow carries them directly. Any
        // other or missing attach leaves the name empty and passes a null avatar to Glide.
        val (name, avatar) = when (val attach = item.attachObject) {
            is AttachBody -> attach.fromUserId.nickname to attach.fromUserId.avatar
            is AttachAttentionBody -> attach.nickname to attach.avatar
            else -> null to null
        }
        holder.setText(R.id.tv_name, name ?: "")
        holder.setText(R.id.tv_content, item.remark)
        // createTime is in seconds, so it is multiplied by 1000 for Date: 60 becomes 60000 ms, one
        // minute after the epoch, shown in the device's time zone.
        holder.setText(R.id.tv_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.createTime * 1000)))
        Glide.with(holder.itemView).load(avatar).into(holder.getView<ImageView>(R.id.avatar))
    }
}
