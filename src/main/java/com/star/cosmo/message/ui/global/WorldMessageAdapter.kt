package com.star.cosmo.message.ui.global

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject
import symeili.top.aowu.R

/** Rows of the world channel, oldest at the top: the sender's name and the text, or the sticker's name. */
class WorldMessageAdapter : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.message_item_world) {

    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        // Falls back to the sender's id when there is no nickname.
        holder.setText(R.id.tv_name, item.nickName ?: item.sender ?: "")
        holder.setText(R.id.tv_content, text(item))
    }

    companion object {
        /** What a world message shows: its text, or 表情[name] for a sticker. */
        fun text(item: V2TIMMessage): String {
            // Text takes precedence over a custom element. Data that is not UTF-8 JSON with a
            // "sticker" object shows as empty.
            item.textElem?.text?.let { return it }
            val data = item.customElem?.data ?: return ""
            val sticker = runCatching { JSONObject(String(data, Charsets.UTF_8)).optJSONObject("sticker") }.getOrNull()
            return if (sticker != null) "表情[${sticker.optString("name")}]" else ""
        }
    }
}
