/*
 * Binds system messages, choosing the text from the attach. For a relation-removal application, it
 * shows either the two answer buttons or the answer already given.
 */
package com.star.cosmo.message.ui.system

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.db.AttachSystemMessageBody
import com.star.cosmo.common.db.ForceRemoveRelation
import com.star.cosmo.common.db.XMessage
import symeili.top.aowu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the system messages: the text and time; an open relation-removal application gets
 * 同意 (1) and 拒绝 (2), handed to [applyAction] with the application, an answered one its answer.
 */
class SystemMessageAdapter : BaseQuickAdapter<XMessage, BaseViewHolder>(R.layout.message_item_system) {
    var applyAction: ((Pair<Int, ForceRemoveRelation>) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: XMessage) {
        val attach = item.attachObject
        val text = when (attach) {
            is AttachSystemMessageBody -> attach.content
            else -> item.remark
        }
        holder.setText(R.id.tv_content, text ?: "")
        holder.setText(R.id.tv_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.createTime * 1000)))
        val apply = attach as? ForceRemoveRelation
        // The buttons show only for an application with status 0, and the state text only for any
        // other status, so a row shows at most one of the two.
        holder.setGone(R.id.ll_apply, apply == null || apply.status != 0)
        holder.setGone(R.id.tv_apply_state, apply == null || apply.status == 0)
        if (apply == null) return
        // Records the row's current index in data on each bind, or -1 if the item is not found,
        // for the handler of the answer.
        apply.pos = data.indexOf(item)
        // Any nonzero status other than 1, such as 2, reads as refused.
        holder.setText(R.id.tv_apply_state, if (apply.status == 1) "已同意" else "已拒绝")
        // Listeners are set on every bind because holders are reused; with applyAction null, a
        // click does nothing.
        holder.getView<android.view.View>(R.id.btn_accept).setOnClickListener { applyAction?.invoke(Pair(1, apply)) }
        holder.getView<android.view.View>(R.id.btn_refuse).setOnClickListener { applyAction?.invoke(Pair(2, apply)) }
    }
}
